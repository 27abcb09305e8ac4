package com.melraria.codetwounlock

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback

internal class GameScreenSubmitTap(
    private val difficulty: Difficulty,
    private val vibrationEnabled: Boolean,
    private val haptic: HapticFeedback,
    private val onFinished: (GameResult) -> Unit,
    private val theme: GameTheme,
    private val daily: Boolean,
    private val current: MutableState<List<Int>>,
    private val attempts: MutableState<List<Attempt>>,
    private val secret: MutableState<List<Int>>,
    private val elapsed: MutableIntState
) : () -> Unit {
    /**
     * Arguments follow submit's parameter order. current and secret share a type, as do
     * vibrationEnabled and daily, so swapping them would still compile.
     */
    override fun invoke() {
        gameScreenSubmit(
            difficulty, vibrationEnabled, haptic, onFinished, theme, daily,
            current, attempts, secret, elapsed
        )
    }
}
