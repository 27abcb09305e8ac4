/*
 * Lays out the game screen from the size that BoxWithConstraints reports, as either a side-by-side
 * row or a stacked column. In both layouts GameMain gets the current guess, the attempt count and
 * the elapsed time from the shared state holders, plus action objects built from those holders.
 * History gets the attempt list. Reading these values during composition makes any change to them
 * recompose this content.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp

/**
 * The caller owns every state holder; this function reads their values and passes the holders on
 * to the action objects.
 */
@Composable
internal fun BoxWithConstraintsScope.GameScreenBoxContent(
    theme: GameTheme,
    difficulty: Difficulty,
    sr: Boolean,
    currentState: MutableState<List<Int>>,
    onBack: () -> Unit,
    attemptsState: MutableState<List<Attempt>>,
    elapsedState: MutableIntState,
    vibrationEnabled: Boolean,
    haptic: HapticFeedback,
    onFinished: (GameResult) -> Unit,
    daily: Boolean,
    secretState: MutableState<List<Int>>,
    pausedState: MutableState<Boolean>
) {
    // Wide landscape screens show the game and the history side by side
    val isWideLayout = maxWidth >= 800.dp && maxWidth > maxHeight

    // For example, 900 by 600 dp is wide, 800 by 900 dp is not because width must exceed height,
    // and 700 by 400 dp is under 800 dp.
    if (isWideLayout) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weights 1.08 and 0.92 sum to 2.0, so the game gets 54 percent of the row width.
            GameMain(
                theme = theme,
                difficulty = difficulty,
                sr = sr,
                current = currentState.value,
                attemptsCount = attemptsState.value.size,
                elapsed = elapsedState.intValue,
                onDigit = GameScreenDigitSelected(difficulty, vibrationEnabled, haptic, currentState),
                onClear = remember(currentState) { GameScreenClearSelection(currentState) },
                onSubmit = GameScreenSubmitAction(
                    difficulty,
                    vibrationEnabled,
                    haptic,
                    onFinished,
                    theme,
                    daily,
                    currentState,
                    attemptsState,
                    secretState,
                    elapsedState
                ),
                onBack = onBack,
                onPauseDismiss = remember { GameScreenPauseAction(pausedState) },
                modifier = Modifier.weight(1.08f)
            )

            // The history fills the row height beside the game.
            History(
                theme,
                difficulty,
                attemptsState.value,
                sr,
                Modifier
                    .weight(0.92f)
                    .fillMaxHeight()
            )
        }
    } else {
        // Weights 1.72 and 0.68 sum to 2.4, giving the game about 72 percent of the column height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clear action is rebuilt only when a different currentState holder arrives, and
            // the pause action keeps the first pausedState it saw. This branch is a separate call
            // site from the row, so switching layouts creates both anew.
            GameMain(
                theme = theme,
                difficulty = difficulty,
                sr = sr,
                current = currentState.value,
                attemptsCount = attemptsState.value.size,
                elapsed = elapsedState.intValue,
                onDigit = GameScreenDigitSelected(difficulty, vibrationEnabled, haptic, currentState),
                onClear = remember(currentState) { GameScreenClearSelection(currentState) },
                onSubmit = GameScreenSubmitAction(
                    difficulty,
                    vibrationEnabled,
                    haptic,
                    onFinished,
                    theme,
                    daily,
                    currentState,
                    attemptsState,
                    secretState,
                    elapsedState
                ),
                onBack = onBack,
                onPauseDismiss = remember { GameScreenPauseAction(pausedState) },
                modifier = Modifier.weight(1.72f)
            )

            History(
                theme,
                difficulty,
                attemptsState.value,
                sr,
                Modifier
                    .weight(0.68f)
                    .fillMaxWidth()
            )
        }
    }
}
