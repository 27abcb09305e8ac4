package com.melraria.codetwounlock

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

/** One stand-in server for the whole test run; each test's install has a mobile id of its own. */
object TestServer {
    val stub: StubServer by lazy { StubServer.start(0) }

    /** A second install, signed in, as another player's phone would be. */
    fun otherPlayer(name: String): CodeTwoUnlockApi {
        val api = CodeTwoUnlockApi(stub.url())
        api.installToken = api.bootstrap("other-$name", APP_VERSION).json?.optString("install_token")
        api.setUsername(name)
        return api
    }
}

/** Starts MainActivity against the stand-in (or an address where nothing listens) with the given prefs written first. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h1500dp")
abstract class AppTest(online: Boolean = true, startPrefs: Map<String, Any> = mapOf("player_name" to "TESTER")) {
    init {
        System.setProperty(API_URL_PROPERTY, if (online) TestServer.stub.url() else "http://127.0.0.1:9/api/v1/")
        val edit = prefs().edit()
        startPrefs.forEach { (key, value) ->
            when (value) {
                is Boolean -> edit.putBoolean(key, value)
                is Int -> edit.putInt(key, value)
                else -> edit.putString(key, value.toString())
            }
        }
        edit.commit()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    fun prefs() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("codetwounlock", Context.MODE_PRIVATE)

    fun waitFor(text: String, timeout: Long = 10_000) {
        rule.waitUntil(timeout) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    fun tap(description: String) {
        rule.onNodeWithContentDescription(description).performClick()
        rule.waitForIdle()
    }

    /** Replaces the text of the screen's one text field, then presses the button. */
    fun typeAndPress(text: String, button: String) {
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(text)
        click(button)
    }

    /** The player icon on HOME is the one control with neither text nor description. */
    fun openProfile() {
        waitFor("HOW TO PLAY")
        rule.onNode(hasClickAction() and SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config })
            .performClick()
        rule.waitForIdle()
    }

    fun shows(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
}
