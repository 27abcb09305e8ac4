package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class FunFactThemeClick(
    private val locked: Boolean,
    private val choose: (GameTheme) -> Unit,
    private val theme: GameTheme,
    private val showGamesPremiumPrompt: MutableState<Boolean>
) : () -> Unit {
    /**
     * A locked theme only raises the games premium prompt, and choose is never called for it.
     */
    override fun invoke() {
        if (locked) {
            showGamesPremiumPrompt.value = true
        } else {
            choose(theme)
        }
    }
}
