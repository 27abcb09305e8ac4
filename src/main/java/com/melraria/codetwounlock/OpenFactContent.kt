/*
 * Lays out an opened fact as its title, then its body text, then a full-width OK button, stacked
 * top to bottom. The button's click handler is a CloseOpenFact over the same shared state, so
 * pressing OK sets that state back to null. The fact and the state come in through the
 * constructor, while the box scope comes in through invoke.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Content of the panel showing an opened fact.
internal class OpenFactContent(
    private val fact: FunFact,
    private val openFact: MutableState<FunFact?>
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Top arrangement and Start alignment stack the title, text and button from the top-left.
        // Fixed spacers of 12dp and 18dp separate them.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = fact.title,
                color = Color.White,
                fontSize = 21.sp,
                fontWeight = FontWeight.ExtraBold,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.height(height = 12.dp))
            Text(
                text = fact.text,
                color = Color.White.copy(alpha = 0.9F),
                fontSize = 15.sp,
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.height(height = 18.dp))
            // remember has no keys, so it keeps the first CloseOpenFact across recompositions and
            // the button gets the same handler instance each time.
            AssetButton(
                text = "OK",
                imageRes = R.drawable.btn_blue,
                onClick = remember { CloseOpenFact(openFact) },
                modifier = Modifier.fillMaxWidth(),
                height = 52.dp,
                fontSize = 16.sp
            )
        }
    }
}
