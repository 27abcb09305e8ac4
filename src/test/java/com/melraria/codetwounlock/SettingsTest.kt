package com.melraria.codetwounlock

import android.media.MediaPlayer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

class SettingsTest : AppTest() {
    @Test
    fun settingsSurviveARestart() {
        click("SETTINGS")
        rule.onAllNodes(isToggleable())[1].performClick()
        click("SRB")
        waitFor("ZVUČNI EFEKTI")
        rule.activityRule.scenario.recreate()
        click("PODEŠAVANJA")
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()
        assertFalse(prefs().getBoolean("sfx", true))
    }
}

class ProfileTest : AppTest() {
    private fun save(name: String) {
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        click("SAVE")
    }

    @Test
    fun theNameIsSavedOnTheServerAndErrorsAreShown() {
        waitFor("HOW TO PLAY")
        rule.onNode(hasClickAction() and SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config })
            .performClick()
        waitFor("FREE VERSION")
        save("x")
        waitFor("Username must contain at least 3 characters.")
        TestServer.otherPlayer("HOLDERNAME")
        save("holdername")
        waitFor("That username is already taken.")
        save("trinity")
        waitFor("Username saved on the server.")
        assertEquals("TRINITY", prefs().getString("player_name", null))
        val api = CodeTwoUnlockApi(TestServer.stub.url())
        assertEquals("TRINITY", api.bootstrap(prefs().getString("mobile_id", null)!!, APP_VERSION).json?.optString("username"))
    }
}

class MusicTest : AppTest() {
    private val players = mutableListOf<MediaPlayer>()

    init {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    private fun state(player: MediaPlayer) = shadowOf(player).state

    @Test
    fun musicPlaysOnlyWhileItIsSwitchedOn() {
        waitFor("HOW TO PLAY")
        val menu = players.last()
        assertEquals(ShadowMediaPlayer.State.STARTED, state(menu))
        click("SETTINGS")
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForIdle()
        assertEquals(ShadowMediaPlayer.State.END, state(menu))
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.waitForIdle()
        assertEquals(ShadowMediaPlayer.State.STARTED, state(players.last()))
        assertEquals(2, players.size)
    }
}

class HelpTest : AppTest() {
    @Test
    fun howToPlayExplainsTheMarksInBothLanguages() {
        click("HOW TO PLAY")
        waitFor("Yellow: right symbol in another place.")
        tap("BACK")
        click("ENG")
        click("KAKO SE IGRA")
        waitFor("Žuto: pravi simbol na drugom mestu.")
    }
}
