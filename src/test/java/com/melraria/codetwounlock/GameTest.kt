package com.melraria.codetwounlock

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        // Today's code is the one every start of the day gets.
        val secret = newSecret(medium, daily = true)
        click("START CHALLENGE")
        waitFor("ATTEMPTS 0/9")
        enter(secret)
        waitFor("CODE UNLOCKED!")
        click("PLAY AGAIN")
        waitFor("COMPLETED TODAY")
        click("PLAY AGAIN")
        enter(secret)
        waitFor("CODE UNLOCKED!")
        assertEquals(LocalDate.now().toString(), prefs().getString("daily_done", null))
        val theme = if (LocalDate.now().dayOfYear % 2 == 0) "NATURE" else "SCIENCE"
        val api = TestServer.otherPlayer("DAILYCHECK")
        rule.waitUntil(5_000) { api.top10(theme, "MEDIUM", "daily").json?.optJSONArray("rows")?.length() == 1 }
    }
}

/** Started through Robolectric's controller, the one way to turn the phone as Android does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h1500dp")
class TurnTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun press(text: String) {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text).performClick()
    }

    @Test
    fun turningThePhoneMidGameKeepsTheGame() {
        System.setProperty(API_URL_PROPERTY, TestServer.stub.url())
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("codetwounlock", Context.MODE_PRIVATE).edit()
            .putString("player_name", "TESTER").commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        press("PLAY")
        rule.onNodeWithContentDescription("NATURE").performClick()
        press("EASY")
        repeat(easy.slots) { rule.onNodeWithContentDescription("SYMBOL 1").performClick() }
        press("SUBMIT")
        controller.configurationChange(
            Configuration(controller.get().resources.configuration).apply {
                orientation = Configuration.ORIENTATION_LANDSCAPE
                screenWidthDp = 1500
                screenHeightDp = 420
            },
        )
        rule.waitForIdle()
        rule.onNodeWithText("ATTEMPTS 1/6", substring = true).assertExists()
    }
}
