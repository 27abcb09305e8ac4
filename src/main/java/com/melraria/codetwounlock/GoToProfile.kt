/*
 * Navigation callback that sets the shared screen state to PROFILE.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GoToProfile(private val screen: MutableState<Screen>) : () -> Unit { override fun invoke() = setScreen(screen, Screen.PROFILE) }
