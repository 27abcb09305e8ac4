/*
 * Hides the premium prompt by writing false into the shared flag it holds.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class DismissPremiumPrompt(
    private val showPremiumPrompt: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showPremiumPrompt.value = false
    }
}
