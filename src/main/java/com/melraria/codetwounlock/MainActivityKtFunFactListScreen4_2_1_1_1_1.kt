package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class MainActivityKtFunFactListScreen4_2_1_1_1_1(
    private val `$openFact`: MutableState<FunFact?>
) : Function0<Unit> {
    /**
     * Clearing the opened fact; the fact panel's OK button calls this.
     */
    override fun invoke() {
        `$openFact`.value = null
    }
}
