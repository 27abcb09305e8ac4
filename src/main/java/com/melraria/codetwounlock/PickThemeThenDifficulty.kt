/*
 * Stores the chosen game theme, then moves on to the DIFFICULTY screen so difficulty is picked
 * next.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class PickThemeThenDifficulty(private val theme: MutableState<GameTheme>, private val screen: MutableState<Screen>) : (GameTheme) -> Unit {
    override fun invoke(chosen: GameTheme) { setTheme(theme, chosen); setScreen(screen, Screen.DIFFICULTY) }
}
