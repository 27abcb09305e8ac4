/*
 * Draws the settings screen's language picker as two pill buttons, ENG and SRB, whose fill colour
 * marks the active language. The picker holds no state of its own. A tap calls toggleLanguage only
 * when the tapped language is not already active, so the caller must flip its flag in that
 * callback and recompose with the new value.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Two-button language picker; sr == true means Serbian is the active language.
@Composable
internal fun MiniLangToggle(sr: Boolean, toggleLanguage: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Clip comes before background so the fill is rounded, and clickable comes before padding
        // so the whole padded pill accepts taps. The click fires only while sr is true, so this
        // button can only switch from Serbian to English.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(if (!sr) Color(0xFF188AEF) else Color(0xFF0A2446))
                .border(1.dp, Color(0xFF67CFFF), RoundedCornerShape(15.dp))
                .clickable { if (sr) toggleLanguage() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                "ENG",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
        // This button mirrors the first one: it is bright when sr is true and calls toggleLanguage
        // only while sr is false.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .background(if (sr) Color(0xFF188AEF) else Color(0xFF0A2446))
                .border(1.dp, Color(0xFF67CFFF), RoundedCornerShape(15.dp))
                .clickable { if (!sr) toggleLanguage() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        ) {
            Text(
                "SRB",
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}
