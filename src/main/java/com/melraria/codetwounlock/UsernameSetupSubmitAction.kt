/*
 * Submits the typed username. It does nothing while a save is running. Otherwise it normalizes the
 * name, and a result under 3 characters or equal to PLAYER gets a status message. Any other result
 * marks saving, clears the status and is handed to saveName with a UsernameSetupSaveCallback that
 * ends the flow.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class UsernameSetupSubmitAction(
    private val isSerbian: Boolean,
    private val saveName: (String, (Boolean, String) -> Unit) -> Unit,
    private val saving: MutableState<Boolean>,
    private val name: MutableState<String>,
    private val status: MutableState<String>,
    private val complete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // This stops repeated taps from starting a second save before the callback has cleared the
        // flag.
        if (isSaving(saving)) {
            return
        }
        val clean = normalizePlayerName(readName(name))
        if (clean.length < 3) {
            setStatus(status, if (isSerbian) "Korisničko ime mora imati najmanje 3 karaktera." else "Username must contain at least 3 characters.")
        } else if (clean == "PLAYER") {
            setStatus(status, serverErrorText("USERNAME_RESERVED", isSerbian))
        } else {
            setSaving(saving, true)
            setStatus(status, "")
            saveName(
                clean,
                UsernameSetupSaveCallback(isSerbian, complete, saving, status)
            )
        }
    }
}
