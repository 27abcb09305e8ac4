/*
 * Handles a row click by writing to Compose state: it either raises the premium prompt or opens
 * the captured fact.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

private class FunFactRowClick(
    private val premiumLocked: Boolean,
    private val unlocked: Boolean,
    private val fact: FunFact,
    private val showPremiumPromptState: MutableState<Boolean>,
    private val openFactState: MutableState<FunFact?>
) : () -> Unit {
    override fun invoke(
        ) {
        // The premium lock takes priority over unlocked, and when neither flag is set the click
        // changes no state.
        if (premiumLocked) {
            showPremiumPromptState.value = true
        } else if (unlocked) {
            openFactState.value = fact
        }
    }
}
