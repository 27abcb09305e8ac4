/*
 * Limits a typed premium key to 19 characters and passes it to setKey.
 */
package com.melraria.codetwounlock

import androidx.compose.runtime.MutableState

class PremiumKeyInput(
    private val key: MutableState<String>
) : ((String) -> Unit) {
    override fun invoke(entered: String) {
        // take(19) keeps only the first 19 characters; a 25-character paste stores just its first
        // 19.
        setKey(key, entered.take(19))
    }
}
