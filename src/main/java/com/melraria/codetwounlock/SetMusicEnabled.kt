/*
 * Adapts setMusicEnabled to a (Boolean) -> Unit callback bound to one music state, passing the
 * flag through unchanged.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class SetMusicEnabled(
    private val musicEnabledState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        setMusicEnabled(
            musicEnabledState = musicEnabledState,
            enabled = enabled,
        )
    }
}
