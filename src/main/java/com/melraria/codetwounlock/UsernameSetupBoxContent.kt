/*
 * Renders the username entry field as a single-line, centered, white, extra-bold text input inside
 * a full-width box 58 dp tall. The field reads its text from the shared name state through
 * readName. Edits go to a UsernameSetupNameChange handler built over that same state. Its
 * surroundings are drawn by UsernameSetupFieldDecoration, which is given the language flag and the
 * name state.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the shared name state and the language flag, so the caller only has to invoke it to draw
 * the field.
 */
internal class UsernameSetupBoxContent(
    private val name: MutableState<String>,
    private val isSerbian: Boolean
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        Box(
            modifier = Modifier.fillMaxWidth().height(58.dp),
            contentAlignment = Alignment.Center
        ) {
            // The value comes from the name state on each recomposition, so typed text only shows
            // once the change handler has written it back into that state.
            BasicTextField(
                    value = readName(name),
                    onValueChange = remember {
                        // remember keeps one handler object across recompositions instead of
                        // building a new one each time the field is redrawn.
                        UsernameSetupNameChange(name)
                    },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    ),
                    singleLine = true,
                    decorationBox = UsernameSetupFieldDecoration(isSerbian, name)
                )
        }
    }
}
