/*
 * Closes the open fact by setting the shared state back to null.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class CloseOpenFact(
    private val openFact: MutableState<FunFact?>
) : () -> Unit {
    override fun invoke() {
        openFact.value = null
    }
}
