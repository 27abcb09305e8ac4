/*
 * Builds a no-argument click callback that sets the shared screen state to Screen.DAILY.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class CodeTwoUnlockAppDailyClick(private val screen: MutableState<Screen>) : () -> Unit {
    override fun invoke() {
        screen.value = Screen.DAILY
    }
}
