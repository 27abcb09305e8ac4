/*
 * Renders the reveal of a finished game's secret code, with a heading over a centred row of
 * circular symbol images. The heading language comes from the serbian flag. Each image is resolved
 * by passing the result's theme and the symbol number to symbolRes, in the order result.secret
 * holds them.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Declared as a BoxScope extension, so it can only be called from inside a Box, though the body
 * uses no BoxScope member itself.
 */
@Composable
internal fun BoxScope.ResultPanelContent(
    serbian: Boolean,
    result: GameResult
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same font, colour and size apply in both languages; only the string changes.
        Text(
            text = if (serbian) {
                "TAJNI KOD JE BIO"
            } else {
                "THE SECRET CODE WAS"
            },
            color = Color(0xFFFFE08A),
            fontWeight = FontWeight.ExtraBold,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        // Fixed gap between the heading and the symbol row.
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each symbol gets a 48 dp box plus 3 dp padding per side, so four symbols need 4 × 54
            // = 216 dp; the Row never wraps, and duplicate numbers simply repeat the image.
            for (symbolNo in result.secret) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // With contentDescription null, accessibility services skip the images; Fit
                    // keeps each symbol's aspect ratio inside the clipped circle.
                    Image(
                        painter = painterResource(symbolRes(result.theme, symbolNo)),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
