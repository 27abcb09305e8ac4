/*
 * Holds a difficulty's two labels and its slot, attempt and symbol counts.
 */
package com.melraria.codetwounlock

data class Difficulty(val en: String, val sr: String, val slots: Int, val attempts: Int, val symbols: Int)
