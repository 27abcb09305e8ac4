/*
 * Handles a name-save request as a no-argument function. It normalizes the edited name and rejects
 * names under three characters. Otherwise it passes the name to saveName, whose callback reports
 * the outcome through the shared states.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class NameSaveAction(
    private val sr: Boolean,
    private val saveName: (String, (Boolean, String) -> Unit) -> Unit,
    private val savingName: MutableState<Boolean>,
    private val editName: MutableState<String>,
    private val nameStatus: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // While a save is in flight, repeat calls do nothing.
        if (getSavingName(savingName)) return
        val clean = normalizePlayerName(getEditName(editName))
        if (clean.length < 3) {
            setNameStatus(nameStatus, if (sr) "Korisničko ime mora imati najmanje 3 karaktera." else "Username must contain at least 3 characters.")
        } else {
            setSavingName(savingName, true)
            setNameStatus(nameStatus, "")
            saveName(clean) { ok, error ->
                setSavingName(savingName, false)
                // The field is replaced with the normalized name only when the save succeeds.
                setNameStatus(nameStatus, if (ok) { setEditName(editName, clean); if (sr) "Korisničko ime je sačuvano na serveru." else "Username saved on the server." } else serverErrorText(error, sr))
            }
        }
    }
}
