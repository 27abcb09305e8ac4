/*
 * A no-argument callback that switches the shared screen state to PROFILE through setScreen,
 * whatever is showing.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

private class SetScreenProfile(
    private val screenState: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        setScreen(
            screenState = screenState,
            value = Screen.PROFILE,
        )
    }
}
