/*
 * Renders a centered three-line block inside a Box: a fixed label, the given mobile ID in larger
 * white text, and a smaller translucent note chosen by language. The caller supplies both the ID
 * and the language flag, and nothing is stored or computed here, so the block redraws whenever
 * either argument changes.
 */
package com.melraria.codetwounlock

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

@Composable
fun BoxScope.MobileIdContent(
    mobileId: String,
    isSerbian: Boolean
) {
    // Each Text fills the column width, so TextAlign.Center centers wrapped lines across the full
    // width and not just inside the text's own bounds.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "MOBILE ID",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFE08A),
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(2.dp))

        // The ID is shown exactly as passed, with no formatting; a long value wraps because its
        // width is tied to the column.
        Text(
            text = mobileId,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(3.dp))

        // When isSerbian is true the Serbian sentence is shown, otherwise the English one; the
        // 0.78 alpha dims this note below the two lines above it.
        Text(
            text = if (isSerbian) {
                "Ovaj broj identifikuje telefon za registraciju i automatski se dodaje u email posle uplate."
            } else {
                "This number identifies the phone for registration and is added automatically to the payment email."
            },
            modifier = Modifier.fillMaxWidth(),
            color = Color.White.copy(alpha = 0.78f),
            fontSize = 10.sp,
            lineHeight = 13.sp,
            textAlign = TextAlign.Center
        )
    }
}
