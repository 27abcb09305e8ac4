package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

/** Upper case, single spaces, at most 16 characters: the form that is checked, sent and shown. */
internal fun normalizePlayerName(input: String): String = input.trim().replace(Regex("\\s+"), " ").uppercase().take(16)

/** Letters and digits only, upper case, in groups of four joined by dashes (XXXX-XXXX-XXXX-XXXX). */
internal fun normalizeKeyInput(input: String): String = input.uppercase().filter { it.isLetterOrDigit() }.chunked(4).joinToString("-")

/** The stored name, or the default "PLAYER" while none has been chosen. */
internal fun resolvedPlayerName(stored: String?): String = stored?.let(::normalizePlayerName)?.takeIf { it.isNotEmpty() } ?: "PLAYER"

internal fun serverErrorText(code: String?, sr: Boolean): String = when {
    code == null || code.startsWith("NETWORK_ERROR") -> if (sr) "Server nije dostupan. Proveri internet vezu." else "The server is unreachable. Check your connection."
    code == "USERNAME_TAKEN" -> if (sr) "To korisničko ime je zauzeto." else "That username is already taken."
    code == "USERNAME_RESERVED" -> if (sr) "To korisničko ime nije dozvoljeno." else "That username is reserved."
    code == "USERNAME_INVALID" -> if (sr) "Korisničko ime nije ispravno." else "That username is not valid."
    code == "KEY_REQUIRED" -> if (sr) "Unesi registracioni kod." else "Enter your registration key."
    code == "INVALID_KEY" || code == "ACTIVATION_FAILED" -> if (sr) "Registracioni kod nije prihvaćen." else "The registration key was not accepted."
    code == "UNAUTHORIZED" -> if (sr) "Server nije prepoznao ovaj uređaj." else "The server did not recognise this device."
    else -> if (sr) "Greška servera: $code" else "Server error: $code"
}

/**
 * UI-thread half of a server answer: online follows the message set before, an answer that is ok brings the premium flag and the
 * name into the states and prefs, then done gets the outcome.
 */
internal fun runDeferred(
    ok: Boolean, prefs: SharedPreferences, premium: Boolean, playerName: String, done: (Boolean, String) -> Unit,
    serverOnlineState: MutableState<Boolean>, serverMessageState: MutableState<String>, premiumState: MutableState<Boolean>,
    playerNameState: MutableState<String>,
) {
    val message = serverMessageState.value
    serverOnlineState.value = !message.startsWith("NETWORK_ERROR")
    if (ok) {
        premiumState.value = premium
        playerNameState.value = playerName
        prefs.edit().putBoolean("premium", premium).putString("player_name", playerName).apply()
    }
    done(ok, message)
}

/** Signs the install in (bootstrap), then reads its licence, fact progress and name; done runs on the UI thread. */
internal fun syncServer(
    api: CodeTwoUnlockApi, activity: ComponentActivity?, prefs: SharedPreferences, premiumState: MutableState<Boolean>, appMobileId: String,
    serverOnlineState: MutableState<Boolean>, serverMessageState: MutableState<String>, playerNameState: MutableState<String>,
    done: (Boolean, String) -> Unit,
) {
    Thread {
        val boot = api.bootstrap(appMobileId, APP_VERSION)
        var premium = prefs.getBoolean("premium", false)
        var name = resolvedPlayerName(prefs.getString("player_name", null))
        if (boot.ok) {
            api.installToken = boot.json?.optString("install_token")
            boot.json?.optString("username")?.takeIf { it.isNotBlank() }?.let { name = resolvedPlayerName(it) }
            val licence = api.licenseStatus()
            if (licence.ok) premium = licence.json?.optBoolean("premium", false) == true
            val progress = api.getProgress()
            if (progress.ok) {
                val edit = prefs.edit()
                for (theme in GameTheme.entries) {
                    edit.putInt(factKey(theme), maxOf(prefs.getInt(factKey(theme), 0), progress.json?.optInt(factKey(theme), 0) ?: 0))
                }
                edit.apply()
            }
        }
        serverMessageState.value = if (boot.ok) "" else boot.error ?: "NETWORK_ERROR"
        activity?.runOnUiThread(
            DeferredMainActivityAction(
                boot.ok, prefs, premium, name, done, serverOnlineState, serverMessageState, premiumState, playerNameState,
            ),
        )
    }.start()
}

/** Saves the name on the server (signing in first when the start was offline); done runs on the UI thread. */
internal fun savePlayerName(
    api: CodeTwoUnlockApi, activity: ComponentActivity?, prefs: SharedPreferences, playerNameState: MutableState<String>, appMobileId: String,
    premiumState: MutableState<Boolean>, serverOnlineState: MutableState<Boolean>, serverMessageState: MutableState<String>, name: String,
    done: (Boolean, String) -> Unit,
) {
    val premium = premiumState.value
    Thread {
        if (api.installToken == null) {
            api.installToken = api.bootstrap(appMobileId, APP_VERSION).json?.optString("install_token")?.takeIf { it.isNotBlank() }
        }
        val r = api.setUsername(name)
        serverMessageState.value = if (r.ok) "" else r.error ?: "NETWORK_ERROR"
        activity?.runOnUiThread(
            DeferredMainActivityAction(r.ok, prefs, premium, name, done, serverOnlineState, serverMessageState, premiumState, playerNameState),
        )
    }.start()
}
