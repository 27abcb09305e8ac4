package com.melraria.codetwounlock

import android.media.MediaPlayer
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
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
    @Test
    fun theNameIsSavedOnTheServerAndErrorsAreShown() {
        openProfile()
        waitFor("FREE VERSION")
        typeAndPress("x", "SAVE")
        waitFor("Username must contain at least 3 characters.")
        TestServer.otherPlayer("HOLDERNAME")
        typeAndPress("holdername", "SAVE")
        waitFor("That username is already taken.")
        typeAndPress("trinity", "SAVE")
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
