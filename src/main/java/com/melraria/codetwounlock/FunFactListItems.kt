/*
 * Adds one row per fun fact to a lazy list. A row counts as unlocked by its position, and it can
 * be opened only when premium is also set. Tapping an openable row writes its fact into the shared
 * open-fact state. Tapping an unlocked row without premium raises the premium prompt flag instead,
 * and tapping a locked row does nothing. The sr flag chooses between two sets of label strings.
 */
package com.melraria.codetwounlock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * unlockedCount counts rows from the top: with unlockedCount 3, the rows at index 0, 1 and 2 are
 * unlocked. A value of 0 or below locks every row, and a value past facts.size unlocks them all.
 */
internal class FunFactListItems(
    private val facts: List<FunFact>,
    private val premium: Boolean,
    private val unlockedCount: Int,
    private val accent: Color,
    private val showPremiumPrompt: MutableState<Boolean>,
    private val openFact: MutableState<FunFact?>,
    private val sr: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // itemsIndexed supplies the zero-based position, which is used both for the unlock test
        // and, plus one, for the row number in the locked label.
        lazyListScope.itemsIndexed(facts) { index, fact ->
            val isUnlocked = index < unlockedCount
            val isPremiumAvailable = premium
            // canOpen only picks the background colour and the click label; the click handler
            // tests the two flags itself so it can tell the premium case from the locked case.
            val canOpen = isUnlocked && isPremiumAvailable
            // Order matters: a locked row reports its locked text, which includes the row number,
            // even when premium is also missing.
            val stateDescription = when {
                // For index 4 the locked text ends in 5, so the rows are numbered from one.
                !isUnlocked -> if (sr) "zaključana zanimljivost ${index + 1}" else "locked fact ${index + 1}"
                !isPremiumAvailable -> if (sr) "potreban Premium" else "Premium required"
                else -> if (sr) "može se otvoriti" else "can be opened"
            }
            // As an example, a fact titled Bees that is unlocked without premium gives "Bees,
            // Premium required".
            val contentDescription = fact.title + ", " + stateDescription
            // clip comes before background so the fill takes the rounded shape. padding comes
            // after clickable so the whole row, padding included, takes taps. mergeDescendants
            // groups the row into one accessibility node that carries the combined description.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 54.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (canOpen) accent.copy(alpha = 0.85f) else Color.White.copy(alpha = 0.28f))
                    .semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
                    .clickable(
                        onClickLabel = if (canOpen) (if (sr) "Otvori zanimljivost" else "Open fact") else (if (sr) "Zaključana ili Premium zanimljivost" else "Locked or Premium fact"),
                        onClick = {
                            if (isUnlocked) {
                                // Only unlocked rows react; an unlocked row without premium raises
                                // the prompt rather than opening the fact.
                                if (!isPremiumAvailable) {
                                    showPremiumPrompt.value = true
                                } else {
                                    openFact.value = fact
                                }
                            }
                        }
                    )
                    .padding(horizontal = 11.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 33dp translucent badge holds the icon, and the Box centres it.
                Surface(
                    modifier = Modifier.size(33.dp),
                    shape = RoundedCornerShape(10.dp),
                    color = Color.White.copy(alpha = 0.18f)
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        // Locked rows show the lock icon in place of the fact's own icon. The icon
                        // has no description of its own because the row description already states
                        // the row's state.
                        Icon(
                            imageVector = if (isUnlocked) fact.icon else Icons.Filled.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = Color.White
                        )
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                // weight 1 lets the title take the width left after the badge and the spacer, so
                // long titles wrap inside that space.
                Text(
                    text = fact.title,
                    modifier = Modifier.weight(weight = 1F),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                    lineHeight = 16.sp
                )
            }
        }
    }
}
