/*
 * Builds a no-argument click callback that sets the shared screen state to Screen.PREMIUM.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class CodeTwoUnlockAppPremiumClick(private val screen: MutableState<Screen>) : () -> Unit {
    override fun invoke() {
        screen.value = Screen.PREMIUM
    }
}
