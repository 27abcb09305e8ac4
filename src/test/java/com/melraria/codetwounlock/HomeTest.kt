package com.melraria.codetwounlock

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
        openProfile()
        waitFor("MOBILE ID")
        tap("BACK")
        click("ENG")
        waitFor("IGRAJ")
        click("KAKO SE IGRA")
        waitFor("Otkrij tajni kod")
    }
}
