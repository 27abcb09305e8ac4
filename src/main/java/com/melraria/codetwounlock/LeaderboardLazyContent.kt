/*
 * Draws a ranked leaderboard as items of a lazy list, with each row's place taken from its
 * position in the list rather than from the row data. The class is itself a function of
 * LazyListScope, so an instance can be handed to a lazy column as its content. Each call reads the
 * current rows from the shared MutableState and emits one fixed-height row per entry. Each row
 * shows a medal-coloured circle with the rank, the name, an optional premium badge and the score.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Keeps the state holder rather than a list, so each invocation sees whatever list is current at
 * that moment.
 */
internal class LeaderboardLazyContent(
    private val rows: MutableState<List<LeaderRow>>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Read once so the item count and every index lookup below use the same list within one
        // pass.
        val rowItems = rows.value

        // Every item shares the null content type, and no key is given, so items are identified by
        // position only.
        lazyColumn.items(
            count = rowItems.size,
            contentType = { null },
        ) { index ->
            val row = rowItems[index]
            // Medal colour for the top three places, a default accent for the rest
            val medal = when (index) {
                0 -> Color(0xFFFFC84A)
                1 -> Color(0xFFC7D1DF)
                2 -> Color(0xFFD98A4A)
                else -> Color(0xFF4CB8FF)
            }

            // The outer border uses the medal colour at 80% alpha, so the top three rows are
            // outlined in their place's colour.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xC8071B38))
                    .border(1.dp, medal.copy(alpha = 0.8f), RoundedCornerShape(14.dp))
                    .padding(horizontal = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(medal.copy(alpha = 0.18f))
                        .border(2.dp, medal, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // Rank is position plus one, so index 0 shows "1" and index 3 shows "4".
                    Text((index + 1).toString(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
                }
                Spacer(Modifier.width(8.dp))
                // The 1f weight gives the name all width left after the rank and score, keeping
                // the score at the right edge and cutting long names with an ellipsis.
                Text(
                    text = row.name,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The badge and its spacer appear together, so non-premium rows have no extra gap
                // before the score.
                if (row.premium) {
                    Image(
                        painter = painterResource(R.drawable.badge_premium),
                        contentDescription = null,
                        modifier = Modifier.size(27.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.width(5.dp))
                }
                // Scores use one fixed colour, whatever the row's medal colour.
                Text(row.score.toString(), color = Color(0xFFFFE47A), fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}
