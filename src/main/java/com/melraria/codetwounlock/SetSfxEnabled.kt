/*
 * Adapts setSfxEnabled to a (Boolean) -> Unit callback bound to one sound-effects state, passing
 * the flag through unchanged.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class SetSfxEnabled(
    private val sfxEnabledState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        setSfxEnabled(
            sfxEnabledState = sfxEnabledState,
            enabled = enabled,
        )
    }
}
