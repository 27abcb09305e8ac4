/*
 * Flips the sr state to its opposite, reading the current value with readSr and writing the new
 * one with setSr.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class ToggleLanguage(
    private val srState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setSr(
            srState = srState,
            value = !readSr(srState = srState),
        )
    }
}
