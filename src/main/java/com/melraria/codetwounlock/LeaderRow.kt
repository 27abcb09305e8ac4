/*
 * One immutable leaderboard row: display name, integer score and premium flag.
 */
package com.melraria.codetwounlock

data class LeaderRow(
    val name:String,
    val score:Int,
    val premium:Boolean
)
