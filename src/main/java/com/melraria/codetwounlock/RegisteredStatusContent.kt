/*
 * Shows a single full-width, centered status banner whose wording is Serbian when isSerbian is
 * true and English otherwise.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.RegisteredStatusContent(
    isSerbian: Boolean
) {
    // Only this Text is drawn and no registration data is taken, so the caller must decide when
    // the registered state applies before calling it.
    Text(
        text = if (isSerbian) {
            "REGISTROVAN • PREMIUM AKTIVAN"
        } else {
            "REGISTERED • PREMIUM ACTIVE"
        },
        modifier = Modifier.fillMaxWidth(),
        color = Color(0xFFFFE08A),
        fontSize = 18.sp,
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center
    )
}
