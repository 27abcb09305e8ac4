/*
 * Handles the result of a username save. It always clears the saving flag first. On success it
 * shows a confirmation in Serbian or English and calls complete. Otherwise it shows the server's
 * error text.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

internal class UsernameSetupSaveCallback(
    private val isSerbian: Boolean,
    private val complete: () -> Unit,
    private val saving: MutableState<Boolean>,
    private val status: MutableState<String>
) : (Boolean, String) -> Unit {
    override fun invoke(ok: Boolean, error: String) {
        setSaving(saving, false)
        if (ok) {
            setStatus(status, if (isSerbian) "Ime je slobodno i sačuvano." else "Username is available and saved.")
            complete()
        } else {
            setStatus(status, serverErrorText(error, isSerbian))
        }
    }
}
