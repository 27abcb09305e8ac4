/*
 * Sets the shared paused flag to true each time this no-argument callback runs.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GameScreenPauseAction(
    private val paused: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { gameScreenSetPaused(paused, true) }
}
