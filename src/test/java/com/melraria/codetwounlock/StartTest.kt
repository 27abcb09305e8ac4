package com.melraria.codetwounlock

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class StartTest : AppTest(startPrefs = emptyMap()) {
    @Test
    fun newInstallSyncsThenAsksForAName() {
        waitFor("CHOOSE YOUR USERNAME")
        val mobileId = prefs().getString("mobile_id", null)!!
        assertEquals(12, mobileId.length)
        // The install signed in on the stand-in under that id.
        assertEquals(true, CodeTwoUnlockApi(TestServer.stub.url()).bootstrap(mobileId, APP_VERSION).ok)
        assertFalse(prefs().getBoolean("premium", true))
    }
}

class OfflineStartTest : AppTest(online = false) {
    @Test
    fun unreachableServerStillReachesHome() {
        waitFor("PLAY")
        click("PLAY")
        waitFor("SELECT THEME")
    }
}
