/*
 * Groups six integer scoring parameters into one immutable, comparable value.
 */
package com.melraria.codetwounlock

data class ScoreConfig(
    val base:Int,
    val penalty:Int,
    val maxBonus:Int,
    val fullUntil:Int,
    val zeroAt:Int,
    val minimum:Int
)
