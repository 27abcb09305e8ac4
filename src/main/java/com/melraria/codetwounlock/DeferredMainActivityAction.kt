/*
 * Captures a server result flag, preferences, a premium flag, a player name, a completion callback
 * and four UI states, so runDeferred can be called later as a Runnable.
 */
package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class DeferredMainActivityAction(
    private val ok: Boolean, private val prefs: SharedPreferences, private val premium: Boolean, private val playerName: String,
    private val done: (Boolean, String) -> Unit, private val serverOnlineState: MutableState<Boolean>, private val serverMessageState: MutableState<String>,
    private val premiumState: MutableState<Boolean>, private val playerNameState: MutableState<String>
) : Runnable {
    /**
     * Arguments go to runDeferred in the same order the constructor takes them.
     */
    override fun run() = runDeferred(
        ok, prefs, premium, playerName,
        done, serverOnlineState, serverMessageState, premiumState, playerNameState
    )
}
