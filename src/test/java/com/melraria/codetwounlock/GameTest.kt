package com.melraria.codetwounlock

import androidx.compose.ui.test.onNodeWithContentDescription
import java.time.LocalDate
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Fixes the secret through the app's one Random and returns what it will draw. */
fun fixSecret(seed: Int, difficulty: Difficulty): List<Int> {
    secretRandom = Random(seed)
    val copy = Random(seed)
    return List(difficulty.slots) { copy.nextInt(1, difficulty.symbols + 1) }
}

fun AppTest.enter(guess: List<Int>) {
    guess.forEach { tap("SYMBOL $it") }
    click("SUBMIT")
}

class GameTest : AppTest() {
    @Test
    fun aWinIsScoredShownAndPlayAgainStartsANewGame() {
        val secret = fixSecret(11, easy)
        click("PLAY")
        tap("NATURE")
        click("EASY")
        waitFor("ATTEMPTS 0/6")
        // One symbol that the secret lacks in the first place: three greens and one gray.
        val missing = (1..easy.symbols).first { it !in secret }
        enter(listOf(missing) + secret.drop(1))
        rule.onNodeWithContentDescription("ATTEMPT 1: 3 0 1").assertExists()
        // A guess short of the slots is not submitted.
        enter(secret.take(2))
        waitFor("ATTEMPTS 1/6")
        click("CLEAR")
        enter(secret)
        waitFor("CODE UNLOCKED!")
        assertTrue(shows("2/6"))
        click("PLAY AGAIN")
        waitFor("ATTEMPTS 0/6")
    }

    @Test
    fun runningOutOfAttemptsLosesWithNoScore() {
        val secret = fixSecret(5, easy)
        click("PLAY")
        tap("NATURE")
        click("EASY")
        val wrong = (1..easy.symbols).map { s -> List(easy.slots) { s } }.first { it != secret }
        repeat(easy.attempts) { enter(wrong) }
        waitFor("OUT OF ATTEMPTS")
        assertTrue(shows("THE SECRET CODE WAS"))
        click("HOME")
        waitFor("HOW TO PLAY")
    }

    @Test
    fun pauseStopsTheTimerAndBackLeavesTheGame() {
        click("PLAY")
        tap("NATURE")
        click("MEDIUM")
        waitFor("ATTEMPTS 0/9")
        rule.mainClock.advanceTimeBy(3_000)
        waitFor("0:03")
        tap("PAUSE")
        rule.mainClock.advanceTimeBy(5_000)
        assertTrue(shows("0:03"))
        click("RESUME")
        rule.mainClock.advanceTimeBy(2_000)
        waitFor("0:05")
        tap("BACK")
        waitFor("SELECT DIFFICULTY")
    }
}

class DailyTest : AppTest() {
    @Test
    fun aDailyWinMarksTodayDoneAndIsSentAsADailyScore() {
        click("DAILY CHALLENGE")
        val secret = fixSecret(21, medium)
        click("START CHALLENGE")
        waitFor("ATTEMPTS 0/9")
        enter(secret)
        waitFor("CODE UNLOCKED!")
        click("PLAY AGAIN")
        waitFor("COMPLETED TODAY")
        assertTrue(shows("PLAY AGAIN"))
        assertEquals(LocalDate.now().toString(), prefs().getString("daily_done", null))
        val theme = if (LocalDate.now().dayOfYear % 2 == 0) "NATURE" else "SCIENCE"
        val api = TestServer.otherPlayer("DAILYCHECK")
        rule.waitUntil(5_000) { api.top10(theme, "MEDIUM", "daily").json?.optJSONArray("rows")?.length() == 1 }
    }
}
