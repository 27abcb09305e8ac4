/*
 * After a game, sends the screen to DAILY when the last stored result is marked daily, and to GAME
 * otherwise.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class NavigateAfterGame(
    private val lastResultState: MutableState<GameResult?>,
    private val screenState: MutableState<Screen>,
) : () -> Unit {
    override fun invoke() {
        setScreen(
            screenState = screenState,
            value =
                when {
                    // Both a null last result and a daily value of false fall through to GAME.
                    readLastResult(lastResultState = lastResultState)?.daily ==
                        true
                    -> Screen.DAILY
                    else -> Screen.GAME
                },
        )
    }
}
