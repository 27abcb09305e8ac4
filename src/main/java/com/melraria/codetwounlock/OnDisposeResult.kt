package com.melraria.codetwounlock

import androidx.compose.runtime.DisposableEffectResult

/**
 * Dispose result with an empty dispose(), so nothing is released when disposed.
 */
private class OnDisposeResult : DisposableEffectResult { override fun dispose() { } }
