/*
 * Stores the chosen difficulty before switching to the GAME screen, so both states change in one
 * call.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class PickDifficultyStartGame(private val difficulty: MutableState<Difficulty>, private val screen: MutableState<Screen>) : (Difficulty) -> Unit {
    override fun invoke(chosen: Difficulty) { setDifficulty(difficulty, chosen); setScreen(screen, Screen.GAME) }
}
