package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

/** Isključuje dnevni režim i vraća na početni ekran (HOME). */
internal class GoHomeAction(
    private val dailyModeState: MutableState<Boolean>,
    private val screenState: MutableState<Screen>
) : () -> Unit {
    /**
     * Daily mode is switched off as well, so returning HOME never leaves it on.
     */
    override fun invoke() {
        dailyModeState.value = false
        screenState.value = Screen.HOME
    }
}
