/*
 * Turns finishGame into a plain (GameResult) -> Unit callback: preferences, context, API client,
 * device id, activity and the shared UI states are fixed at construction, so the caller supplies
 * only the finished game's result.
 */
package com.melraria.codetwounlock

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class FinishGameHandler(
    private val prefs: SharedPreferences, private val context: Context,
    private val lastResult: MutableState<GameResult?>, private val newlyUnlocked: MutableState<Pair<GameTheme, Int>?>,
    private val premium: MutableState<Boolean>, private val sr: MutableState<Boolean>, private val api: CodeTwoUnlockApi,
    private val appMobileId: String, private val activity: ComponentActivity,
    private val serverOnline: MutableState<Boolean>, private val serverMessage: MutableState<String>,
    private val playerName: MutableState<String>, private val screen: MutableState<Screen>
) : (GameResult) -> Unit {
    /**
     * The result goes last, after every captured dependency, in the order finishGame takes them.
     */
    override fun invoke(result: GameResult) = finishGame(
        prefs, context, lastResult, newlyUnlocked, premium, sr, api, appMobileId,
        activity, serverOnline, serverMessage, playerName, screen, result
    )
}
