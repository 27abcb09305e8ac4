/*
 * Draws a centered heading followed by a fixed list of five benefit lines, each prefixed by a
 * diamond marker and localized by one isSerbian flag. The list is rebuilt on every recomposition
 * and rendered in order with one Text per entry, inside a Column that has no width modifier of its
 * own.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
fun BoxScope.PremiumBenefitsContent(
    isSerbian: Boolean
) {
    // Alignment.Start keeps the benefit lines flush left, while the heading still centers its text
    // because it fills the width and sets TextAlign.Center.
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "PREMIUM LIFETIME",
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFFFE08A),
            fontSize = 21.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Each entry checks isSerbian on its own, so both languages keep the same five-item order;
        // adding a benefit means adding one pair here.
        listOf(
            if (isSerbian) "Otključana tema IGRE u modu igranja" else "GAMES theme unlocked in gameplay",
            if (isSerbian) "Sve 3 kategorije Zanimljivosti" else "All 3 Fun Facts categories",
            if (isSerbian) "Do 60 zanimljivosti po kategoriji" else "Up to 60 facts per category",
            if (isSerbian) "Premium bedž uz korisničko ime u WORLD TOP 10" else "Premium badge next to your username in WORLD TOP 10",
            if (isSerbian) "Budući Premium sadržaj bez nove kupovine" else "Future Premium content with no new purchase"
        ).forEach { benefit ->
            Text(
                text = "◆  $benefit",
                modifier = Modifier.padding(vertical = 2.dp),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            )
        }
    }
}
