/*
 * Each function reads or writes the value of a single MutableState that the caller passes in, so
 * the action classes keep only references to states they are given. A write goes straight to
 * value, and Compose then recomposes whatever read that state. A read returns the value at the
 * moment of the call. None of the functions checks or changes what it stores, so any normalizing
 * has to happen before the call.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

// One-line accessors of the app's shared states, called by the action classes.

internal fun setScreen(screenState: MutableState<Screen>, value: Screen) { screenState.value = value }
internal fun setSr(srState: MutableState<Boolean>, value: Boolean) { srState.value = value }
internal fun getSr(srState: MutableState<Boolean>): Boolean = srState.value
internal fun readSr(srState: MutableState<Boolean>): Boolean = srState.value
internal fun setPremium(premiumState: MutableState<Boolean>, value: Boolean) { premiumState.value = value }
internal fun getPremium(premiumState: MutableState<Boolean>): Boolean = premiumState.value
internal fun setTheme(themeState: MutableState<GameTheme>, value: GameTheme) { themeState.value = value }
internal fun setDifficulty(difficultyState: MutableState<Difficulty>, value: Difficulty) { difficultyState.value = value }
internal fun setDailyMode(dailyModeState: MutableState<Boolean>, value: Boolean) { dailyModeState.value = value }
internal fun getDailyMode(dailyModeState: MutableState<Boolean>): Boolean = dailyModeState.value
internal fun setSelectedFactTheme(selectedFactThemeState: MutableState<GameTheme>, value: GameTheme) { selectedFactThemeState.value = value }
/**
 * A null value is stored as it is, so passing null clears the fact to open.
 */
internal fun setFactToOpen(factToOpenState: MutableState<Int?>, value: Int?) { factToOpenState.value = value }
internal fun setMusicEnabled(musicEnabledState: MutableState<Boolean>, enabled: Boolean) { musicEnabledState.value = enabled }
internal fun setSfxEnabled(sfxEnabledState: MutableState<Boolean>, enabled: Boolean) { sfxEnabledState.value = enabled }
internal fun setVibrationEnabled(vibrationEnabledState: MutableState<Boolean>, enabled: Boolean) { vibrationEnabledState.value = enabled }
/**
 * Returns null whenever the state holds null, so every caller has to handle a missing result.
 */
internal fun readLastResult(lastResultState: MutableState<GameResult?>): GameResult? = lastResultState.value
internal fun getSavingName(savingNameState: MutableState<Boolean>): Boolean = savingNameState.value
internal fun setSavingName(savingNameState: MutableState<Boolean>, value: Boolean) { savingNameState.value = value }
internal fun getEditName(editNameState: MutableState<String>): String = editNameState.value
internal fun setEditName(editNameState: MutableState<String>, value: String) { editNameState.value = value }
internal fun setNameStatus(nameStatusState: MutableState<String>, value: String) { nameStatusState.value = value }
internal fun setStatus(status: MutableState<String>, text: String) { status.value = text }
internal fun setSaving(savingState: MutableState<Boolean>, value: Boolean) { savingState.value = value }
internal fun isSaving(savingState: MutableState<Boolean>): Boolean = savingState.value
internal fun readName(nameState: MutableState<String>): String = nameState.value
internal fun setKey(keyState: MutableState<String>, value: String) { keyState.value = value }
internal fun gameScreenCurrent(currentState: MutableState<List<Int>>): List<Int> = currentState.value
/**
 * The list is replaced as a whole, because changing a list in place would never write value and
 * its readers would not be told of the change.
 */
internal fun gameScreenSetCurrent(currentState: MutableState<List<Int>>, value: List<Int>) { currentState.value = value }
internal fun gameScreenSetPaused(pausedState: MutableState<Boolean>, value: Boolean) { pausedState.value = value }
