/*
 * Starts the daily game: picks the day's theme, fixes the difficulty, turns daily mode on, then
 * opens the game screen.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal class StartDailyGame(
    private val premium: MutableState<Boolean>, private val theme: MutableState<GameTheme>,
    private val difficulty: MutableState<Difficulty>, private val dailyMode: MutableState<Boolean>,
    private val screen: MutableState<Screen>
) : () -> Unit {
    override fun invoke() {
        // The daily theme rotates by day of year; free players rotate over two themes only
        val day = LocalDate.now().dayOfYear
        val dailyThemes = if (getPremium(premium)) GameTheme.entries else listOf(GameTheme.NATURE, GameTheme.SCIENCE)
        // Day of year runs 1 to 366, so a free player on day 45 gets index 45 % 2 = 1, SCIENCE;
        // premium follows enum order.
        setTheme(theme, dailyThemes[day % dailyThemes.size])
        setDifficulty(difficulty, medium)
        setDailyMode(dailyMode, true)
        setScreen(screen, Screen.GAME)
    }
}
