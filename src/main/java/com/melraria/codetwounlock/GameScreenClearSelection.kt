/*
 * Resets the shared in-progress digit selection to an empty list whenever this no-argument
 * callback runs.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GameScreenClearSelection(
    private val current: MutableState<List<Int>>,
) : () -> Unit {
    override fun invoke() { gameScreenSetCurrent(current, emptyList()) }
}
