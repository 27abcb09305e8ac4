package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class MainActivityKtGameScreen2_1_1_2_1(
    private val `$current`: MutableState<List<Int>>
) : Function0<Unit> {
    /**
     * Clears only the digits being entered; attempts and the secret stay unchanged.
     */
    override fun invoke() {
        `$current`.value = emptyList()
    }
}
