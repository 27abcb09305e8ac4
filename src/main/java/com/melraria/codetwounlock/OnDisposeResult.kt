/*
 * Disposable effect result whose dispose does nothing, so disposal releases nothing.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.DisposableEffectResult

internal class OnDisposeResult : DisposableEffectResult { override fun dispose() { } }
