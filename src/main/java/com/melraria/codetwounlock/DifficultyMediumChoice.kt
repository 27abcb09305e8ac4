/*
 * Turns a difficulty-taking callback into a no-argument one that always passes medium.
 */
package com.melraria.codetwounlock

internal class DifficultyMediumChoice(private val choose: (Difficulty) -> Unit) : () -> Unit {
    override fun invoke() {
        choose(medium)
    }
}
