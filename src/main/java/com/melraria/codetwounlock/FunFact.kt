/*
 * Pairs a fact's title with its body text.
 */
package com.melraria.codetwounlock

data class FunFact(val title: String, val text: String)
