/*
 * Handles a tapped digit as an (Int) -> Unit callback by appending it to the shared in-progress
 * code, with optional haptic feedback.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class GameScreenDigitSelected(
    private val difficulty: Difficulty,
    private val vibrationEnabled: Boolean,
    private val haptic: HapticFeedback,
    private val current: MutableState<List<Int>>,
) : (Int) -> Unit {
    override fun invoke(digit: Int) {
        // Taps past difficulty.slots are dropped: with 4 slots, a fifth digit leaves the list
        // unchanged and gives no vibration.
        if (gameScreenCurrent(current).size < difficulty.slots) {
            gameScreenSetCurrent(current, gameScreenCurrent(current) + digit)
            if (vibrationEnabled) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
