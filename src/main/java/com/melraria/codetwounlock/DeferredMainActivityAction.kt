package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * Runnable that calls runDeferred with the values captured here, in the same order, when it runs.
 */
internal class DeferredMainActivityAction(
    private val flag: Boolean, private val prefs: SharedPreferences, private val secondFlag: Boolean, private val playerName: String,
    private val callback: (Boolean, String) -> Unit, private val stateA: MutableState<*>, private val stateB: MutableState<*>,
    private val stateC: MutableState<*>, private val stateD: MutableState<*>
) : Runnable {
    override fun run() = runDeferred(
        flag, prefs, secondFlag, playerName,
        callback, stateA, stateB, stateC, stateD
    )
}
