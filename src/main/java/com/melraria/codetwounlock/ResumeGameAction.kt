/*
 * A callable that resumes play by clearing the shared paused flag.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class ResumeGameAction(
    private val pausedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        pausedState.value = false
    }
}
