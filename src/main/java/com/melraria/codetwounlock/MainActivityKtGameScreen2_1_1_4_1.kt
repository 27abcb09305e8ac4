package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class MainActivityKtGameScreen2_1_1_4_1(
    private val `$paused`: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Sets the paused flag and nothing else, so calling it again changes nothing.
     */
    override fun invoke() {
        `$paused`.value = true
    }
}
