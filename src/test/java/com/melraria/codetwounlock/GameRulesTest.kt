package com.melraria.codetwounlock

import org.junit.Assert.assertEquals
import org.junit.Test

class GameRulesTest {
    @Test
    fun feedbackCountsEachSymbolNoMoreOftenThanTheSecretHoldsIt() {
        assertEquals(Feedback(green = 1, yellow = 2, gray = 1), computeFeedback(listOf(1, 1, 2, 3), listOf(1, 2, 1, 1)))
        assertEquals(Feedback(green = 1, yellow = 0, gray = 3), computeFeedback(listOf(1, 2, 3, 4), listOf(1, 1, 1, 1)))
        assertEquals(Feedback(green = 0, yellow = 4, gray = 0), computeFeedback(listOf(1, 2, 3, 4), listOf(4, 3, 2, 1)))
        assertEquals(Feedback(green = 0, yellow = 0, gray = 4), computeFeedback(listOf(1, 2, 3, 4), listOf(5, 5, 6, 6)))
    }

    private fun score(success: Boolean, attempts: Int, elapsed: Int, difficulty: Difficulty = easy) =
        computeScore(GameResult(success, 0, elapsed, attempts, GameTheme.NATURE, difficulty, false, listOf(1, 2, 3, 4)))

    @Test
    fun scoreHasAFullTimeBonusThatFadesToNothingAndNeverFallsBelowTheMinimum() {
        assertEquals(1500, score(true, 1, 30))
        assertEquals(1496, score(true, 1, 31))
        assertEquals(1000, score(true, 1, 180))
        assertEquals(800, score(true, 2, 500))
        assertEquals(100, score(true, 6, 500))
        assertEquals(200, score(true, 11, 400, hard))
        assertEquals(0, score(false, 6, 10))
    }

    @Test
    fun namesAndKeysAreNormalised() {
        assertEquals("NEO ANDERSON", normalizePlayerName("  neo   anderson "))
        assertEquals("PLAYER", resolvedPlayerName(null))
        assertEquals("PLAYER", resolvedPlayerName("   "))
        assertEquals("ABCD-EFGH-1234-5678", normalizeKeyInput("abcd efgh-1234/5678"))
    }
}
