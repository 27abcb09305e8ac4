/*
 * A no-argument callback that sets the fact-to-open state back to null through setFactToOpen.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class ClearFactToOpen(
    private val factToOpenState: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        setFactToOpen(
            factToOpenState = factToOpenState,
            value = null,
        )
    }
}
