/*
 * Packages the settings and shared game state captured at construction as a no-argument callback,
 * and forwards all of them to gameScreenSubmit on each invoke.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

internal class GameScreenSubmitAction(
    private val difficulty: Difficulty,
    private val vibrationEnabled: Boolean,
    private val haptic: HapticFeedback,
    private val onFinished: (GameResult) -> Unit,
    private val theme: GameTheme,
    private val daily: Boolean,
    private val current: MutableState<List<Int>>,
    private val attempts: MutableState<List<Attempt>>,
    private val secret: MutableState<List<Int>>,
    private val elapsed: MutableIntState,
) : () -> Unit {
    /**
     * The state holders are passed on as objects, not their values, so gameScreenSubmit gets
     * whatever they hold at call time.
     */
    override fun invoke() {
        gameScreenSubmit(
            difficulty, vibrationEnabled, haptic, onFinished, theme, daily,
            current, attempts, secret, elapsed,
        )
    }
}
