/*
 * Robolectric tests of fun facts run against the stub server. A NATURE win on EASY must unlock the
 * first fact, show it, store a count of 1 in prefs and reach the server. List rows must open only
 * when the fact is unlocked and the player may read the category. A free player already at
 * FREE_FACT_CAP must win without getting a new fact. Each class starts MainActivity through
 * AppTest with its own prefs.
 */
package com.melraria.codetwounlock

import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FunFactTest : AppTest() {
    @Test
    fun aWinUnlocksTheNextFactThatThePlayerThenReads() {
        val secret = fixSecret(8, easy)
        click("PLAY")
        tap("NATURE")
        click("EASY")
        enter(secret)
        waitFor("NEW FUN FACT!")
        click("VIEW FUN FACT")
        waitFor("Two hearts pump blood")
        click("OK")
        assertFalse(shows("Two hearts pump blood"))
        assertTrue(shows("1/5 UNLOCKED"))
        assertEquals(1, prefs().getInt("nature_facts_unlocked", 0))
        val api = CodeTwoUnlockApi(TestServer.stub.url())
        // A second client, signed in with this install's mobile_id, reads the server's copy of the
        // progress. waitUntil polls because the upload may arrive after the screen has already
        // updated.
        api.installToken = api.bootstrap(prefs().getString("mobile_id", null)!!, APP_VERSION).json?.optString("install_token")
        rule.waitUntil(5_000) { api.getProgress().json?.optInt("nature_facts_unlocked") == 1 }
        // A free player's GAMES category offers Premium instead.
        tap("BACK")
        click("GAMES 🔒")
        click("PREMIUM")
        waitFor("PREMIUM LIFETIME")
    }

    @Test
    fun rowsOpenOnlyWhenUnlockedAndTheCategoryIsOpenToThePlayer() {
        val facts = funFacts(GameTheme.GAMES, false)
        // The same checks run once for a player not entitled to the category and once for a player
        // who is.
        for (entitled in listOf(false, true)) {
            val prompt = mutableStateOf(false)
            val open = mutableStateOf<FunFact?>(null)
            rule.runOnUiThread {
                rule.activity.setContent { LazyColumn(content = FunFactListItems(facts, entitled, 1, Color.Blue, prompt, open, false)) }
            }
            rule.onNodeWithContentDescription("${facts[1].title}, locked fact 2").assertExists()
            click(facts[1].title)
            assertFalse(prompt.value)
            assertNull(open.value)
            click(facts[0].title)
            // For the unlocked row, a player without entitlement gets the prompt and no open fact,
            // while an entitled player gets facts[0] opened.
            assertEquals(!entitled, prompt.value)
            assertEquals(if (entitled) facts[0] else null, open.value)
        }
    }
}

/**
 * Prefs start with NATURE already at FREE_FACT_CAP, so the win must leave the count where it is.
 */
class FunFactCapTest : AppTest(startPrefs = mapOf("player_name" to "TESTER", "nature_facts_unlocked" to FREE_FACT_CAP)) {
    @Test
    fun aFreePlayerAtTheCapUnlocksNoMore() {
        val secret = fixSecret(9, easy)
        click("PLAY")
        tap("NATURE")
        click("EASY")
        enter(secret)
        waitFor("CODE UNLOCKED!")
        assertFalse(shows("NEW FUN FACT!"))
        assertEquals(FREE_FACT_CAP, prefs().getInt("nature_facts_unlocked", 0))
    }
}
