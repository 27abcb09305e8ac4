/*
 * Calls the back callback it was given, passing no arguments.
 */
package com.melraria.codetwounlock

internal class GameMainBackClick(
    private val back: () -> Unit
) : () -> Unit {
    override fun invoke() {
        back()
    }
}
