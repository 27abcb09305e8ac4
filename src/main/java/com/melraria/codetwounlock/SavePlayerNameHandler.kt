/*
 * Turns savePlayerName into a two-argument callback: the API client, activity, preferences, device
 * id and the name, premium and server states are bound up front, and each call forwards a new name
 * and a completion callback taking a Boolean and a String.
 */
package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class SavePlayerNameHandler(
    private val api: CodeTwoUnlockApi, private val activity: ComponentActivity,
    private val prefs: SharedPreferences, private val playerName: MutableState<String>,
    private val appMobileId: String, private val premium: MutableState<Boolean>,
    private val serverOnline: MutableState<Boolean>, private val serverMessage: MutableState<String>
) : (String, (Boolean, String) -> Unit) -> Unit {
    /**
     * The name and the completion callback go last, in that order.
     */
    override fun invoke(name: String, done: (Boolean, String) -> Unit) = savePlayerName(
        api, activity, prefs, playerName, appMobileId,
        premium, serverOnline, serverMessage, name, done
    )
}
