/*
 * Adapts setVibrationEnabled to a (Boolean) -> Unit callback bound to one vibration state, passing
 * the flag through unchanged.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class SetVibrationEnabled(
    private val vibrationEnabledState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        setVibrationEnabled(
            vibrationEnabledState = vibrationEnabledState,
            enabled = enabled,
        )
    }
}
