/*
 * Shows the stats of a finished game in a column: score, time, attempts and difficulty, each
 * labeled in Serbian or English depending on sr. A banner is added for a daily challenge.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.Arrangement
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

internal class ResultContent(
    private val sr: Boolean,
    private val result: GameResult?,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            // A null result still shows every line, with 0 or a dash in place of missing values.
            ResultStatLine(if (sr) "POENI" else "SCORE", (result?.score ?: 0).toString())
            ResultStatLine(if (sr) "VREME" else "TIME", formatTime(result?.elapsed ?: 0))
            // Reads as used over allowed, so 4 attempts used out of 6 shows 4/6. With no result it
            // shows 0/0.
            ResultStatLine(if (sr) "POKUŠAJI" else "ATTEMPTS", "${result?.attemptsUsed ?: 0}/${result?.difficulty?.attempts ?: 0}")
            ResultStatLine(if (sr) "TEŽINA" else "DIFFICULTY", if (sr) result?.difficulty?.sr ?: "-" else result?.difficulty?.en ?: "-")
            // Comparing with true treats a null result as not daily.
            if (result?.daily == true) {
                Spacer(Modifier.height(6.dp))
                Text("DAILY CHALLENGE", Modifier.fillMaxWidth(), Color(0xFFFFD66B), fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
            }
        }
    }
}
