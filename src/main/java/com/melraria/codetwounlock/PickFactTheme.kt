/*
 * Stores the theme picked for facts, then opens the FUNFACT_LIST screen; the theme is set before
 * navigation happens.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class PickFactTheme(private val selectedFactTheme: MutableState<GameTheme>, private val screen: MutableState<Screen>) : (GameTheme) -> Unit {
    override fun invoke(chosen: GameTheme) { setSelectedFactTheme(selectedFactTheme, chosen); setScreen(screen, Screen.FUNFACT_LIST) }
}
