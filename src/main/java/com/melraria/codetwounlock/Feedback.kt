/*
 * Holds green, yellow and gray counts that score one guess.
 */
package com.melraria.codetwounlock

data class Feedback(val green: Int, val yellow: Int, val gray: Int)
