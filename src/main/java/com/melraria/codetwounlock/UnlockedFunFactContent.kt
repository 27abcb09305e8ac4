/*
 * Renders a bordered panel announcing a newly unlocked fun fact, with each text chosen between
 * Serbian and English by srState. The unlocked pair supplies a theme, whose sr or en name is
 * shown, and an Int. The view button copies that theme and Int into the selected-theme and
 * fact-to-open states, clears the newly-unlocked state and switches the screen to FUNFACT_LIST.
 * The continue button only clears the newly-unlocked state. All effects go through the passed
 * MutableStates, so the caller owns that state.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Panel sa obaveštenjem o novootključanoj zanimljivosti i dugmadima
 *  za njen pregled ili nastavak. */
@Composable
internal fun UnlockedFunFactContent(
    unlocked: Pair<GameTheme, Int>,
    srState: MutableState<Boolean>,
    selectedFactThemeState: MutableState<GameTheme>,
    factToOpenState: MutableState<Int?>,
    newlyUnlockedState: MutableState<Pair<GameTheme, Int>?>,
    screenState: MutableState<Screen>
) {
    UiPanel(
        modifier = Modifier.fillMaxWidth(),
        borderColor = Color(0xFFFFD45F),
        cornerRadius = 18.dp
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(R.drawable.icon_unlock),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(52.dp)
            )
            // Reading srState.value in each text makes the panel recompose and switch language
            // when the flag changes; true selects Serbian.
            Text(
                text = if (srState.value) "NOVA ZANIMLJIVOST!"
                    else "NEW FUN FACT!",
                color = Color(0xFFFFD45F),
                fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = if (srState.value)
                    "Otključali ste novu zanimljivost u oblasti ${unlocked.first.sr}!"
                    else
                    "You unlocked a new fun fact in ${unlocked.first.en}!",
                color = Color.White,
                fontSize = 17.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(18.dp))

            // Keyed on unlocked, the remembered lambda is rebuilt when a different pair arrives,
            // so it never writes an earlier pair's theme and Int.
            AssetButton(
                text = if (srState.value) "POGLEDAJ ZANIMLJIVOST"
                    else "VIEW FUN FACT",
                imageRes = R.drawable.btn_green,
                onClick = remember(unlocked) {
                    {
                        // Theme and Int are written before the screen change, so both are already
                        // set when FUNFACT_LIST becomes the current screen.
                        selectedFactThemeState.value = unlocked.first
                        factToOpenState.value = unlocked.second
                        // Clearing the pair as well as moving screens means the notice is
                        // dismissed by viewing, not only by continuing.
                        newlyUnlockedState.value = null
                        screenState.value = Screen.FUNFACT_LIST
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                height = 56.dp,
                fontSize = 14.sp
            )
            Spacer(Modifier.height(8.dp))
            // Remembered without keys, since this lambda captures no part of unlocked; it has the
            // same effect as ClearNewlyUnlockedAction.
            AssetButton(
                text = if (srState.value) "NASTAVI" else "CONTINUE",
                imageRes = R.drawable.btn_blue,
                onClick = remember {
                    { newlyUnlockedState.value = null }
                },
                modifier = Modifier.fillMaxWidth(),
                height = 52.dp,
                fontSize = 16.sp
            )
        }
    }
}
