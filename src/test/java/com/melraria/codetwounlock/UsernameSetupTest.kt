package com.melraria.codetwounlock

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

class UsernameSetupTest : AppTest(startPrefs = emptyMap()) {
    private fun submit(name: String) {
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(name)
        click("SAVE")
    }

    @Test
    fun namesAreCheckedThenSavedOnTheServer() {
        waitFor("CHOOSE YOUR USERNAME")
        submit("ab")
        waitFor("Username must contain at least 3 characters.")
        submit("player")
        waitFor("That username is reserved.")
        TestServer.otherPlayer("TAKENNAME")
        submit("takenname")
        waitFor("That username is already taken.")
        submit(" Neo  Anderson ")
        waitFor("DAILY CHALLENGE")
        assertEquals("NEO ANDERSON", prefs().getString("player_name", null))
        val api = CodeTwoUnlockApi(TestServer.stub.url())
        assertEquals("NEO ANDERSON", api.bootstrap(prefs().getString("mobile_id", null)!!, APP_VERSION).json?.optString("username"))
    }
}
