/*
 * Continues key activation once a server sync reports whether it is ready. A failed sync goes
 * straight to the caller's done callback with its error, or NETWORK_ERROR when there is none.
 * Otherwise the normalized key is sent to api.activate, and premium is granted only when the
 * response is ok and its JSON holds premium true. On success the premium state, the stored
 * preferences and the callback are updated in that order. The callback always receives a success
 * flag and an error code that is null only on success.
 */
package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class ActivateKeyDone(
    private val done: (Boolean, String?) -> Unit,
    private val api: CodeTwoUnlockApi,
    private val normalizedKey: String,
    private val activity: ComponentActivity?,
    private val prefs: SharedPreferences,
    private val premiumState: MutableState<Boolean>,
) : (Boolean, String?) -> Unit {
    override fun invoke(
        ready: Boolean,
        syncError: String?,
    ) {
        // When the sync is not ready, the key is never sent for activation.
        if (!ready) {
            done(
                false,
                syncError ?: "NETWORK_ERROR",
            )
        } else {
            // Activation call runs off the main thread; the result is applied on the UI thread.
            Thread {
                val r = api.activate(regKey = normalizedKey)
                if (activity != null) {
                    activity.runOnUiThread {
                        // A null json makes the comparison null == true, which is false. For
                        // example, ok with {"premium": false} or with no body takes the else
                        // branch, which reports r.error or ACTIVATION_FAILED.
                        val serverSaysPremium =
                            r.ok && r.json?.optBoolean(
                                "premium",
                                false,
                            ) == true
                        if (serverSaysPremium) {
                            setPremium(
                                premiumState = premiumState,
                                value = true,
                            )
                            // apply() updates the preferences in memory at once and writes them to
                            // disk in the background, so done below is not held up by disk I/O.
                            prefs
                                .edit()
                                .putBoolean(
                                    "premium",
                                    true,
                                ).putString(
                                    "registration_key",
                                    normalizedKey,
                                ).apply()
                            done(
                                true,
                                null,
                            )
                        } else {
                            done(
                                false,
                                r.error ?: "ACTIVATION_FAILED",
                            )
                        }
                    }
                }
            }.start()
        }
    }
}
