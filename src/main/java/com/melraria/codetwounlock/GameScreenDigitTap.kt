package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class GameScreenDigitTap(
    private val difficulty: Difficulty,
    private val vibrationEnabled: Boolean,
    private val haptic: HapticFeedback,
    private val current: MutableState<List<Int>>
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        // Digits past the difficulty's slot count are dropped silently, with no haptic feedback.
        if (current.value.size < difficulty.slots) {
            // `+` builds a new list, so the state sees a changed value and triggers recomposition.
            current.value = current.value + digit
            if (vibrationEnabled) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
