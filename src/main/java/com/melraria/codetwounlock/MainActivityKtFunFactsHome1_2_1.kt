package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class MainActivityKtFunFactsHome1_2_1(
    private val `$showGamesPremiumPrompt`: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Dismisses the games premium prompt that tapping a locked theme raises.
     */
    override fun invoke() {
        `$showGamesPremiumPrompt`.value = false
    }
}
