/*
 * Callable action that clears the shared newly-unlocked theme and Int pair by setting it to null.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

/** Zatvara obaveštenje o novootključanoj zanimljivosti. */
internal class ClearNewlyUnlockedAction(
    private val newlyUnlockedState: MutableState<Pair<GameTheme, Int>?>
) : () -> Unit {
    override fun invoke() {
        newlyUnlockedState.value = null
    }
}
