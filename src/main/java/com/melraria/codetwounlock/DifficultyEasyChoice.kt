/*
 * Turns a difficulty-taking callback into a no-argument one that always passes easy.
 */
package com.melraria.codetwounlock

internal class DifficultyEasyChoice(private val choose: (Difficulty) -> Unit) : () -> Unit {
    override fun invoke() {
        choose(easy)
    }
}
