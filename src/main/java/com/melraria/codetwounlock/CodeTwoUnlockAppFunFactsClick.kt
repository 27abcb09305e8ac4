/*
 * Builds a no-argument click callback that sets the shared screen state to Screen.FUNFACTS.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class CodeTwoUnlockAppFunFactsClick(private val screen: MutableState<Screen>) : () -> Unit {
    override fun invoke() {
        screen.value = Screen.FUNFACTS
    }
}
