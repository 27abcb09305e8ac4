/*
 * Draws the second step of the premium purchase instructions as a centered column with a bold
 * heading and a paragraph of guidance. Both texts switch between Serbian and English using the
 * isSerbian flag, which is fixed when the object is built. The paragraph's claim that MOBILE ID is
 * already included matches SendPaymentEmail, which puts mobileId into the prepared email body.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PremiumInstructions(
    private val isSerbian: Boolean
) {
    /**
     * invoke is an extension on BoxScope, so it can only be called from inside a Box content
     * block.
     */
    @Composable
    operator fun BoxScope.invoke() {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // fillMaxWidth together with TextAlign.Center keeps wrapped heading lines centered
            // across the full column width rather than only the text's own width.
            Text(
                text = if (isSerbian) {

                    "2. POSLE UPLATE — POŠALJI PODATKE EMAILOM"

                } else {

                    "2. AFTER PAYMENT — SEND PAYMENT INFO BY EMAIL"
                },
                color = Color(0xFFFFE08A),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(6.dp))

            // lineHeight of 17.sp against a 12.sp font adds spacing between the wrapped lines of
            // this long paragraph.
            Text(
                text = if (isSerbian) {

                    "Pritisni EMAIL. Otvoriće se tvoj email program sa već pripremljenom porukom. MOBILE ID je već dodat automatski. Dopuni PayPal Transaction ID, ime i prezime i email na koji želiš da dobiješ registracioni kod, zatim pošalji poruku."

                } else {

                    "Tap EMAIL. Your mail app will open with a prepared message. MOBILE ID is already included automatically. Fill in the PayPal Transaction ID, your full name, and the email address where you want to receive the registration code, then send the message."
                },
                color = Color.White,
                fontSize = 12.sp,
                lineHeight = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
