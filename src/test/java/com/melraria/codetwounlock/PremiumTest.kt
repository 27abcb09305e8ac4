package com.melraria.codetwounlock

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PremiumTest : AppTest() {
    @Test
    fun paymentStepsCarryTheLinkAndMobileIdAndTheServerRefusesTheKey() {
        click("PREMIUM / REGISTER")
        tap("PayPal")
        val paypal = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, paypal.action)
        assertTrue(paypal.dataString!!.startsWith("https://paypal.me/"))
        click("EMAIL")
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val mobileId = prefs().getString("mobile_id", null)!!
        assertTrue(Uri.decode(mail.dataString).contains("MOBILE ID: $mobileId"))
        assertTrue(shows(mobileId))
        rule.onNode(hasSetTextAction()).performTextInput("abcd-efgh-ijkl-mnop-more")
        rule.onNode(hasSetTextAction() and hasText("abcd-efgh-ijkl-mnop")).assertExists()
        click("ACTIVATE")
        waitFor("The registration key was not accepted.")
        assertFalse(prefs().getBoolean("premium", true))
    }
}

class RegisteredPremiumTest : AppTest(online = false, startPrefs = mapOf("player_name" to "TESTER", "premium" to true)) {
    @Test
    fun aPremiumPlayerSeesTheRegisteredStatusInsteadOfTheKeyStep() {
        click("PREMIUM / REGISTER")
        waitFor("REGISTERED • PREMIUM ACTIVE")
        assertFalse(shows("ACTIVATE"))
    }
}
