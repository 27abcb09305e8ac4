/*
 * Sets the shared paused flag to true; calling it again changes nothing.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class GameScreenPauseTap(
    private val paused: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        paused.value = true
    }
}
