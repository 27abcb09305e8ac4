/*
 * Shows a theme's name as centered, extra-bold, white 14.sp text that spans the full width of its
 * box. It uses the theme's sr field when sr is true and its en field otherwise.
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
internal fun BoxScope.DifficultyThemeLabel(sr: Boolean, theme: GameTheme) {
    Text(
        if (sr) theme.sr else theme.en,
        Modifier.fillMaxWidth(),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.ExtraBold,
        textAlign = TextAlign.Center
    )
}
