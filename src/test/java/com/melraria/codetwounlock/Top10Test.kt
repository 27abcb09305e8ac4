package com.melraria.codetwounlock

import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Test

class Top10Test : AppTest() {
    @Test
    fun twoPlayersScoresShowBestFirstOnTheirBoardOnly() {
        TestServer.otherPlayer("LOWSCORE").submitScore("SCIENCE", "HARD", "classic", 700, 5, 60, APP_VERSION)
        val high = TestServer.otherPlayer("HIGHSCORE")
        high.submitScore("SCIENCE", "HARD", "classic", 1800, 3, 40, APP_VERSION)
        high.submitScore("SCIENCE", "HARD", "classic", 900, 6, 90, APP_VERSION)
        click("WORLD TOP 10")
        click("SCIENCE / COMPUTER")
        click("HARD")
        waitFor("HIGHSCORE")
        val highTop = rule.onNodeWithText("HIGHSCORE").fetchSemanticsNode().boundsInRoot.top
        assertTrue(highTop < rule.onNodeWithText("LOWSCORE").fetchSemanticsNode().boundsInRoot.top)
        assertTrue(shows("1800") && !shows("900"))
        click("MEDIUM")
        waitFor("No scores yet.")
        assertTrue(!shows("HIGHSCORE"))
    }
}

class OfflineTop10Test : AppTest(online = false) {
    @Test
    fun anUnreachableServerIsSaid() {
        click("WORLD TOP 10")
        waitFor("The server is unreachable.")
    }
}
