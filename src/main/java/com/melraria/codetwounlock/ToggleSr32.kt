package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

/**
 * Flips the sr flag to the opposite of its current value.
 */
internal class ToggleSr32(
    private val srState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setSr(
            srState = srState,
            value = !readSr(srState = srState),
        )
    }
}
