/*
 * Lays out the difficulty picker: a top bar with a back action, one button for each preset from
 * easy to hard, and a translucent panel naming the chosen theme. The caller invokes it inside
 * BoxWithConstraints and passes that scope, whose height switches between normal and compact
 * spacing. Each button calls choose with its own preset, and the top bar's back action calls back.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Content block for a BoxWithConstraints, whose height decides compact spacing. sr selects Serbian
 * labels, otherwise English.
 */
internal class DifficultyScreenBoxContent(
    private val sr: Boolean,
    private val back: () -> Unit,
    private val choose: (Difficulty) -> Unit,
    private val theme: GameTheme
) {
    /**
     * Must be called from a BoxWithConstraints content lambda, since it reads maxHeight from the
     * scope it is given.
     */
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope
    ) {
        // Below 700dp of height, spacers shrink and buttons go compact so the three buttons and
        // help panel fit shorter screens.
        val compact = scope.maxHeight < 700.dp

        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title follows the language flag, and onBack goes straight to the back callback.
            TopBar(
                titleText = if (sr) "IZABERI TEŽINU" else "SELECT DIFFICULTY",
                onBack = back
            )

            Spacer(Modifier.height(if (compact) 18.dp else 34.dp))

            // Subtitles use the preset's own counts, so easy shows 4 SLOTS • 6 ATTEMPTS in English
            // and 4 POLJA • 6 POKUŠAJA in Serbian.
            DifficultyChoiceButton(
                label = if (sr) easy.sr else easy.en,
                subtitle = "${easy.slots} ${if (sr) "POLJA" else "SLOTS"}  •  ${easy.attempts} ${if (sr) "POKUŠAJA" else "ATTEMPTS"}",
                bg = R.drawable.btn_green,
                onClick = remember(choose) { { choose(easy) } },
                modifier = Modifier.fillMaxWidth(0.94f),
                compact = compact
            )

            Spacer(Modifier.height(if (compact) 14.dp else 22.dp))

            DifficultyChoiceButton(
                label = if (sr) medium.sr else medium.en,
                subtitle = "${medium.slots} ${if (sr) "POLJA" else "SLOTS"}  •  ${medium.attempts} ${if (sr) "POKUŠAJA" else "ATTEMPTS"}",
                bg = R.drawable.btn_blue,
                onClick = remember(choose) { { choose(medium) } },
                modifier = Modifier.fillMaxWidth(0.94f),
                compact = compact
            )

            Spacer(Modifier.height(if (compact) 14.dp else 22.dp))

            DifficultyChoiceButton(
                label = if (sr) hard.sr else hard.en,
                subtitle = "${hard.slots} ${if (sr) "POLJA" else "SLOTS"}  •  ${hard.attempts} ${if (sr) "POKUŠAJA" else "ATTEMPTS"}",
                bg = R.drawable.btn_red,
                onClick = remember(choose) { { choose(hard) } },
                modifier = Modifier.fillMaxWidth(0.94f),
                compact = compact
            )

            // Pushes the help panel towards the bottom of the column.
            Spacer(Modifier.weight(1f))

            // The panel takes 72 percent of the width, narrower than the 94 percent buttons, over
            // a white background at 45 percent alpha.
            UiPanel(
                Modifier.fillMaxWidth(0.72f),
                bg = Color.White.copy(alpha = 0.45f),
                phoneCut = 9.dp
            ) {
                DifficultyThemeLabel(sr = sr, theme = theme)
            }

            // Adds 8dp beneath the panel, on top of the column's 10dp bottom padding.
            Spacer(Modifier.height(8.dp))
        }
    }
}
