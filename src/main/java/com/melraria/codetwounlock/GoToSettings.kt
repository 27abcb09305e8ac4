/*
 * Navigation callback that sets the shared screen state to SETTINGS.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GoToSettings(private val screen: MutableState<Screen>) : () -> Unit { override fun invoke() = setScreen(screen, Screen.SETTINGS) }
