/*
 * Bundles one finished game's outcome, score, timing, attempts, theme, difficulty, daily flag and
 * secret values.
 */
package com.melraria.codetwounlock

data class GameResult(
    val success:Boolean,
    val score:Int,
    val elapsed:Int,
    val attemptsUsed:Int,
    val theme:GameTheme,
    val difficulty:Difficulty,
    val daily:Boolean,
    val secret:List<Int>
)
