package com.melraria.codetwounlock

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import org.junit.Test

class HomeTest : AppTest() {
    @Test
    fun everyButtonOpensItsScreenAndBackReturns() {
        waitFor("WORLD TOP 10")
        val screens = listOf(
            "PLAY" to "SELECT THEME", "DAILY CHALLENGE" to "START CHALLENGE", "FUN FACTS" to "Every win unlocks", "WORLD TOP 10" to "EASY",
            "PREMIUM / REGISTER" to "PREMIUM LIFETIME", "SETTINGS" to "SOUND EFFECTS", "HOW TO PLAY" to "Break the secret code",
        )
        for ((button, shown) in screens) {
            click(button)
            waitFor(shown)
            tap("BACK")
            waitFor("HOW TO PLAY")
        }
        // The player icon is the one control with neither text nor description.
        rule.onNode(hasClickAction() and SemanticsMatcher("unlabelled") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config })
            .performClick()
        waitFor("MOBILE ID")
        tap("BACK")
        click("ENG")
        waitFor("IGRAJ")
        click("KAKO SE IGRA")
        waitFor("Otkrij tajni kod")
    }
}
