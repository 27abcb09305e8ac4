/*
 * Empties the shared current list by replacing it with a new empty list.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GameScreenClearTap(
    private val current: MutableState<List<Int>>
) : () -> Unit {
    override fun invoke() {
        current.value = emptyList()
    }
}
