package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class MainActivityKtFunFactListScreen3_2_1(
    private val `$showPremiumPrompt`: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Dismisses the premium prompt by clearing the shared flag.
     */
    override fun invoke() {
        `$showPremiumPrompt`.value = false
    }
}
