/*
 * Returns an action that calls toggleLanguage only when serbian was true.
 */
package com.melraria.codetwounlock

private fun settingsToggleWhenSerbian(
    serbian: Boolean,
    toggleLanguage: () -> Unit
): () -> Unit {
    return {
        if (serbian) {
            toggleLanguage()
        }
    }
}
