/*
 * Fixed set of three themes, each pairing an en and an sr label with drawable resources.
 */
package com.melraria.codetwounlock

/**
 * bg, card and history hold generated R.drawable integer ids, not loaded images, so callers must
 * resolve them.
 */
enum class GameTheme(val en:String,val sr:String,val bg:Int,val card:Int,val history:Int) {

    NATURE(
        "NATURE","PRIRODA",
        R.drawable.bg_nature,
        R.drawable.card_nature,
        R.drawable.history_nature
    ),

    SCIENCE(
        "SCIENCE / COMPUTER","NAUKA / RAČUNARI",
        R.drawable.bg_science,
        R.drawable.card_science,
        R.drawable.history_science
    ),

    GAMES(
        "GAMES","IGRE",
        R.drawable.bg_games,
        R.drawable.card_games,
        R.drawable.history_games
    )

}
