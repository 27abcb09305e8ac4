package com.melraria.codetwounlock

import org.junit.Assert.assertEquals
import org.junit.Test

class UsernameSetupTest : AppTest(startPrefs = emptyMap()) {
    @Test
    fun namesAreCheckedThenSavedOnTheServer() {
        waitFor("CHOOSE YOUR USERNAME")
        typeAndPress("ab", "SAVE")
        waitFor("Username must contain at least 3 characters.")
        typeAndPress("player", "SAVE")
        waitFor("That username is reserved.")
        TestServer.otherPlayer("TAKENNAME")
        typeAndPress("takenname", "SAVE")
        waitFor("That username is already taken.")
        typeAndPress(" Neo  Anderson ", "SAVE")
        waitFor("DAILY CHALLENGE")
        assertEquals("NEO ANDERSON", prefs().getString("player_name", null))
        val api = CodeTwoUnlockApi(TestServer.stub.url())
        assertEquals("NEO ANDERSON", api.bootstrap(prefs().getString("mobile_id", null)!!, APP_VERSION).json?.optString("username"))
    }
}
