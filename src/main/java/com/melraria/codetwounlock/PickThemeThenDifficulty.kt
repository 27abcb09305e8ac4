package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class PickThemeThenDifficulty(private val theme: MutableState<GameTheme>, private val screen: MutableState<Screen>) : (GameTheme) -> Unit {
    /**
     * The theme is stored before the screen changes to DIFFICULTY.
     */
    override fun invoke(it: GameTheme) { setTheme(theme, it); setScreen(screen, Screen.DIFFICULTY) }
}
