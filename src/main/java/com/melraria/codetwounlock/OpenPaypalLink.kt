/*
 * Opens a PayPal payment page in whatever app handles web links, when invoked as a no-argument
 * callback.
 */
package com.melraria.codetwounlock

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope

class OpenPaypalLink(
    private val scope: ColumnScope,
    private val context: Context
) : (() -> Unit) {
    override fun invoke() {
        // runCatching swallows any exception from startActivity, such as when no app can open the
        // link, so the tap then does nothing.
        runCatching {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://paypal.me/examplepayee")
                )
            )
        }
    }
}
