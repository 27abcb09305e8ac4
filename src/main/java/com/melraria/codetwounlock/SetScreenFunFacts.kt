/*
 * A no-argument callback that switches the shared screen state to FUNFACTS through setScreen,
 * whatever is showing.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class SetScreenFunFacts(
    private val screenState: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        setScreen(
            screenState = screenState,
            value = Screen.FUNFACTS,
        )
    }
}
