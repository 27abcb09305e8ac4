package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

/**
 * Callback that flips the sr boolean state to its opposite value.
 */
internal class ToggleSr(private val sr: MutableState<Boolean>) : () -> Unit { override fun invoke() = setSr(sr, !getSr(sr)) }
