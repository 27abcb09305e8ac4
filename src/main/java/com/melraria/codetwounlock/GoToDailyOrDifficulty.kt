/*
 * Navigation callback that opens the DAILY screen while daily mode is on, otherwise the DIFFICULTY
 * picker.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GoToDailyOrDifficulty(private val dailyMode: MutableState<Boolean>, private val screen: MutableState<Screen>) : () -> Unit {
    override fun invoke() = setScreen(screen, if (getDailyMode(dailyMode)) Screen.DAILY else Screen.DIFFICULTY)
}
