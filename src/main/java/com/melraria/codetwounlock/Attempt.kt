/*
 * Pairs one guessed code with the feedback it received.
 */
package com.melraria.codetwounlock

data class Attempt(val guess: List<Int>, val feedback: Feedback)
