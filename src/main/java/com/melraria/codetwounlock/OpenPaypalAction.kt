/*
 * Opens a fixed web address through an ACTION_VIEW intent, shaped as a no-argument function so it
 * can be passed as a click callback; runCatching discards any launch exception.
 */
package com.melraria.codetwounlock

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope

class OpenPaypalAction(
    private val scope: ColumnScope,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        runCatching {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://paypal.me/sample-account")
                )
            )
        }
    }
}
