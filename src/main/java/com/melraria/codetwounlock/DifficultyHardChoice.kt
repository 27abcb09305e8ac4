/*
 * Turns a difficulty-taking callback into a no-argument one that always passes hard.
 */
package com.melraria.codetwounlock

internal class DifficultyHardChoice(private val choose: (Difficulty) -> Unit) : () -> Unit {
    override fun invoke() {
        choose(hard)
    }
}
