/*
 * Calls the pause callback it was given, passing no arguments.
 */
package com.melraria.codetwounlock

internal class GameMainPauseClick(
    private val pause: () -> Unit
) : () -> Unit {
    override fun invoke() {
        pause()
    }
}
