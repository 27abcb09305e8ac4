/*
 * Wraps savePlayerName as a function object taking (name, done). The API, activity, preferences,
 * mobile id and the player-name, premium and server status states are captured once, so only the
 * name and the completion callback change from call to call. Each invocation forwards every
 * captured value and both arguments unchanged, and returns whatever savePlayerName returns.
 */
package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

private class SavePlayerName(
    private val api: CodeTwoUnlockApi,
    private val activity: ComponentActivity?,
    private val prefs: SharedPreferences,
    private val playerNameState: MutableState<String>,
    private val appMobileId: String,
    private val premiumState: MutableState<Boolean>,
    private val serverOnlineState: MutableState<Boolean>,
    private val serverMessageState: MutableState<String>,
) : (String, (Boolean, String?) -> Unit) -> Unit {
    override fun invoke(
        name: String,
        done: (Boolean, String?) -> Unit,
    ) =
        savePlayerName(
            api = api,
            activity = activity,
            prefs = prefs,
            playerNameState = playerNameState,
            appMobileId = appMobileId,
            premiumState = premiumState,
            serverOnlineState = serverOnlineState,
            serverMessageState = serverMessageState,
            name = name,
            done = done,
        )
}
