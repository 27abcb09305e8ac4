package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

/** Isključuje dnevni režim i vraća na izbor teme (THEME). */
internal class GoThemeAction(
    private val dailyModeState: MutableState<Boolean>,
    private val screenState: MutableState<Screen>
) : () -> Unit {
    /**
     * Daily mode is switched off as well, so going to THEME never leaves it on.
     */
    override fun invoke() {
        dailyModeState.value = false
        screenState.value = Screen.THEME
    }
}
