package com.melraria.codetwounlock

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

internal class ScreenAfterNameCheck(private val prefs: SharedPreferences, private val screen: MutableState<Screen>) : (Boolean, String) -> Unit {
    /**
     * Both arguments are ignored; the next screen depends only on the name stored under
     * "player_name".
     */
    override fun invoke(ok: Boolean, error: String) {
        // Players still on the default name are sent to pick one first
        val storedName = resolvedPlayerName(prefs.getString("player_name", null))
        setScreen(screen, if (storedName == "PLAYER") Screen.USERNAME_SETUP else Screen.HOME)
    }
}
