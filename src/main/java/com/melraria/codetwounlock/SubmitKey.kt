/*
 * Starts premium activation for a typed key. The input is normalized first, then a server sync
 * runs with all the captured app state. The sync's result goes to an ActivateKeyDone, which
 * performs the activation with the normalized key. The caller's done callback is reached only
 * through that ActivateKeyDone, so it receives either the sync error or the activation outcome.
 */
package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class SubmitKey(
    private val api: CodeTwoUnlockApi,
    private val activity: ComponentActivity?,
    private val prefs: SharedPreferences,
    private val premiumState: MutableState<Boolean>,
    private val appMobileId: String,
    private val serverOnlineState: MutableState<Boolean>,
    private val serverMessageState: MutableState<String>,
    private val playerNameState: MutableState<String>,
) : (String, (Boolean, String?) -> Unit) -> Unit {
    override fun invoke(
        enteredKey: String,
        done: (Boolean, String?) -> Unit,
    ) {
        // Normalizing before the sync means one and the same key string is sent for activation and
        // saved to preferences.
        val key = normalizeKeyInput(input = enteredKey)
        syncServer(
            api = api,
            activity = activity,
            prefs = prefs,
            premiumState = premiumState,
            appMobileId = appMobileId,
            serverOnlineState = serverOnlineState,
            serverMessageState = serverMessageState,
            playerNameState = playerNameState,
            done = ActivateKeyDone(
                done,
                api,
                key,
                activity,
                prefs,
                premiumState,
            ),
        )
    }
}
