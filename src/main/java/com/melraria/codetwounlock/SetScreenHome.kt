/*
 * A no-argument callback that sets the shared screen state to HOME through setScreen.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class SetScreenHome(
    private val screenState: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        setScreen(
            screenState = screenState,
            value = Screen.HOME,
        )
    }
}
