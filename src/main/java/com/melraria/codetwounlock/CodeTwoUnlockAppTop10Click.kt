/*
 * Builds a no-argument click callback that sets the shared screen state to Screen.TOP10.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class CodeTwoUnlockAppTop10Click(private val screen: MutableState<Screen>) : () -> Unit {
    override fun invoke() {
        screen.value = Screen.TOP10
    }
}
