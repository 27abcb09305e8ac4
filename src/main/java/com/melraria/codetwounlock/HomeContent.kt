/*
 * Draws the home menu inside a constraints scope, reading the available height and width to pick
 * paddings, widths, button heights and font sizes. A top row holds the premium badge, the language
 * pill and the profile icon. The logo and a column of seven buttons follow, each button wired to
 * one of the passed-in callbacks, and a weighted spacer pushes the footer to the bottom. The
 * function keeps no state of its own: every label is picked from the sr flag, so the caller must
 * recompose with a new flag after toggleLang for the text to switch.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The BoxWithConstraintsScope receiver is what supplies maxHeight and maxWidth, so this can only
 * be called from inside a BoxWithConstraints block.
 */
@Composable
fun BoxWithConstraintsScope.HomeContent(
    premium: Boolean,
    sr: Boolean,
    toggleLang: () -> Unit,
    profile: () -> Unit,
    play: () -> Unit,
    daily: () -> Unit,
    facts: () -> Unit,
    top10: () -> Unit,
    premiumScreen: () -> Unit,
    settings: () -> Unit,
    help: () -> Unit
) {
    // Sizes adapt to short (compact) and wide screens
    val compact = maxHeight < 720.dp
    // The two tests are independent, so both can hold at once. A 700 by 600 dp landscape tablet is
    // both compact and wide, while a 411 by 891 dp phone is neither.
    val wide = maxWidth >= 600.dp

    val horizontal = if (wide) 70.dp else 16.dp
    // The fraction applies to the width left after horizontal padding. An 800 dp wide screen
    // leaves 660 dp, so the menu is about 409 dp wide.
    val menuWidth = if (wide) 0.62f else 0.94f
    val buttonH = if (compact) 46.dp else 54.dp
    val font = if (compact) 16.sp else 18.sp

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = horizontal, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder below matches the badge size, so the row height and the logo
            // position stay the same whether or not premium is true.
            if (premium) {
                Image(
                    painterResource(R.drawable.badge_premium),
                    null,
                    Modifier.size(if (compact) 48.dp else 58.dp),
                    contentScale = ContentScale.Fit
                )
            } else {
                Spacer(Modifier.size(if (compact) 48.dp else 58.dp))
            }

            // The weighted spacer takes all the free width, which pins the pill and the profile
            // icon to the right edge.
            Spacer(Modifier.weight(1f))

            // The pill shows the current language, not the one a tap will switch to.
            SmallPill(if (sr) "SRB" else "ENG", toggleLang)
            Spacer(Modifier.width(8.dp))

            Image(
                painterResource(R.drawable.icon_player),
                null,
                Modifier
                    .size(if (compact) 44.dp else 52.dp)
                    .clickable(onClick = profile),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(Modifier.height(if (compact) 2.dp else 6.dp))

        Image(
            painterResource(R.drawable.logo_codetwounlock),
            null,
            Modifier
                .fillMaxWidth(if (wide) 0.66f else 0.94f)
                .aspectRatio(3.0f),
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.height(if (compact) 6.dp else 12.dp))

        Column(
            Modifier.fillMaxWidth(menuWidth),
            verticalArrangement = Arrangement.spacedBy(if (compact) 5.dp else 7.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AssetButton(
                if (sr) "IGRAJ" else "PLAY",
                R.drawable.btn_green,
                play,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )

            AssetButton(
                if (sr) "DNEVNI IZAZOV" else "DAILY CHALLENGE",
                R.drawable.btn_orange,
                daily,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )

            AssetButton(
                if (sr) "ZANIMLJIVOSTI" else "FUN FACTS",
                R.drawable.btn_purple,
                facts,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )

            AssetButton(
                if (sr) "SVETSKI TOP 10" else "WORLD TOP 10",
                R.drawable.btn_blue,
                top10,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )

            AssetButton(
                if (sr) "PREMIUM / REGISTRACIJA" else "PREMIUM / REGISTER",
                R.drawable.btn_orange,
                premiumScreen,
                Modifier.fillMaxWidth(),
                buttonH,
                if (compact) 14.sp else 16.sp
            )

            AssetButton(
                if (sr) "PODEŠAVANJA" else "SETTINGS",
                R.drawable.btn_teal,
                settings,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )

            AssetButton(
                if (sr) "KAKO SE IGRA" else "HOW TO PLAY",
                R.drawable.btn_blue,
                help,
                Modifier.fillMaxWidth(),
                buttonH,
                font
            )
        }

        // The spacer gets whatever height the other children leave over. If the menu already fills
        // the screen, it gets zero height.
        Spacer(Modifier.weight(1f))

        Text(
            "ACME STUDIO • 2026",
            color = Color.White.copy(alpha = 0.72f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
