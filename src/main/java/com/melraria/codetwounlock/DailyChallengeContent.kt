/*
 * Draws the daily challenge screen as a scrolling column inside a box that reports its size
 * limits. The column holds a top bar with the back action, a badge, three text panels and a start
 * button. When sr is true, every label comes from the Serbian strings instead of the English ones.
 * The value of doneToday changes only the third panel and the button label, and start runs either
 * way. The box's maxHeight sets the compact sizing: at 700.dp the badge is 82.dp and the button
 * height argument is 56.dp, while at 800.dp they are 104.dp and 64.dp.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxWithConstraintsScope.DailyChallengeContent(
    sr: Boolean,
    back: () -> Unit,
    doneToday: Boolean,
    start: () -> Unit,
) {
    // Shorter screens get tighter spacing, a smaller badge and a lower button.
    val compact = maxHeight < 720.dp
    // verticalScroll comes before padding, so the padding lies inside the scrolled content, and a
    // short screen scrolls instead of clipping.
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top
    ) {
        TopBar(if (sr) "DNEVNI IZAZOV" else "DAILY CHALLENGE", back)
        Spacer(Modifier.height(if (compact) 6.dp else 12.dp))
        // The null content description leaves the badge unlabeled for accessibility services.
        Image(
            painterResource(R.drawable.badge_daily),
            null,
            Modifier.size(if (compact) 82.dp else 104.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(Modifier.height(8.dp))
        DailyPanel(
            if (sr) "Jedan poseban kod svakog dana. Tema se menja automatski." else "One special code every day. The theme changes automatically.",
            Color(0xFF53CFFF)
        )
        Spacer(Modifier.height(9.dp))
        // The daily challenge is always played at medium.
        DailyPanel(
            if (sr) "DANAŠNJI IZAZOV\nSREDNJE • ${medium.slots} POLJA • ${medium.attempts} POKUŠAJA" else "TODAY'S CHALLENGE\nMEDIUM • ${medium.slots} SLOTS • ${medium.attempts} ATTEMPTS",
            Color(0xFFFFD45F)
        )
        Spacer(Modifier.height(9.dp))
        // Before the challenge is done, this panel shows the reward hint. After it is done, both
        // its text and its color switch to the completed state.
        DailyPanel(
            if (doneToday) (if (sr) "DANAS ZAVRŠENO" else "COMPLETED TODAY") else (if (sr) "Pobedom otključavaš novu zanimljivost." else "Win to unlock a new Fun Fact."),
            Color(if (doneToday) 0xFF62E28A else 0xFFC978FF)
        )
        Spacer(Modifier.height(16.dp))
        // Only the label depends on doneToday, so a finished challenge can be replayed through the
        // same start callback. The width is 90% of the column.
        AssetButton(
            if (doneToday) (if (sr) "IGRAJ PONOVO" else "PLAY AGAIN") else (if (sr) "POKRENI IZAZOV" else "START CHALLENGE"),
            R.drawable.btn_orange,
            start,
            Modifier.fillMaxWidth(.9f),
            if (compact) 56.dp else 64.dp,
            17.sp
        )
        // This gives the button room at the bottom when the column is scrolled to its end.
        Spacer(Modifier.height(12.dp))
    }
}
