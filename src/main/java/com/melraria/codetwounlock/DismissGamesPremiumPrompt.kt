/*
 * Hides the games premium prompt by writing false into the shared flag it holds.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class DismissGamesPremiumPrompt(
    private val showGamesPremiumPrompt: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showGamesPremiumPrompt.value = false
    }
}
