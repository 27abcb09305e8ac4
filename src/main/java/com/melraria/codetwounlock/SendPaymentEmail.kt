/*
 * Builds a prepared email reporting a completed payment and hands it to the device's mail app. The
 * subject and body are chosen by isSerbian, and the body includes mobileId, with placeholders left
 * for the user to fill in. If no app accepts the intent, a fallback message in the same language
 * is passed to setStatus instead.
 */
package com.melraria.codetwounlock

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState

class SendPaymentEmail(
    private val isSerbian: Boolean,
    private val mobileId: String,
    private val scope: ColumnScope,
    private val context: Context,
    private val status: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {

        val paymentDetailsSubject = if (isSerbian) {

            "CODETWOUNLOCK PREMIUM - UPLAĆENO 5 EUR"

        } else {

            "CODETWOUNLOCK PREMIUM - 5 EUR PAID"
        }

        // trimIndent drops the blank first and last lines of the raw string, so the body starts
        // with the greeting.
        val paymentDetailsBody = if (isSerbian) {

            """
Poštovani CODETWOUNLOCK tim,

Uplatio/la sam 5 EUR za CODETWOUNLOCK PREMIUM LIFETIME.

MOBILE ID: $mobileId
PayPal Transaction ID: [UNESITE OVDE]
Ime i prezime: [UNESITE OVDE]
Email za slanje registracionog koda: [UNESITE OVDE]

Molim vas da mi pošaljete registracioni kod.

Hvala.
            """.trimIndent()

        } else {

            """
Hello CODETWOUNLOCK Team,

I have paid 5 EUR for CODETWOUNLOCK PREMIUM LIFETIME.

MOBILE ID: $mobileId
PayPal Transaction ID: [ENTER HERE]
Full name: [ENTER HERE]
Email address for receiving the registration code: [ENTER HERE]

Please send me my registration code.

Thank you.
            """.trimIndent()
        }

        // Uri.encode escapes spaces, newlines and characters such as & in subject and body, so
        // they cannot break the query string; a space becomes %20.
        val mailUri = Uri.parse(
            "mailto:support@mailbox.example" +
                "?subject=" + Uri.encode(paymentDetailsSubject) +
                "&body=" + Uri.encode(paymentDetailsBody)
        )

        runCatching {

            // ACTION_SENDTO with a mailto URI targets only apps that handle mailto links.
            context.startActivity(
                Intent(
                    Intent.ACTION_SENDTO,
                    mailUri
                )
            )

        }.onFailure {

            // Runs only when startActivity throws, so the user still gets the address to send the
            // details by hand.
            setStatus(
                status = status,
                text = if (isSerbian) {

                    "Nije pronađena email aplikacija. Pošalji podatke ručno na support@mailbox.example."

                } else {

                    "No email app was found. Send the payment details manually to support@mailbox.example."
                }
            )
        }
    }
}
