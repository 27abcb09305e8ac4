/*
 * Wraps the Material 3 Switch in the settings colour scheme, with a blue track when on and a dark
 * track with a grey thumb when off.
 */
package com.melraria.codetwounlock

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun MiniSwitch(on: Boolean, onToggle: (Boolean) -> Unit) {
    // The switch shows on and passes the new checked value straight to onToggle, so it moves only
    // after the caller updates on.
    Switch(
        checked = on,
        onCheckedChange = onToggle,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Color(0xFF1598EF),
            uncheckedThumbColor = Color(0xFFB5C8DE),
            uncheckedTrackColor = Color(0xFF173559),
        )
    )
}
