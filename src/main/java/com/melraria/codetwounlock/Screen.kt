/*
 * Enumerates the app's screens; declaration order fixes each constant's ordinal value.
 */
package com.melraria.codetwounlock

enum class Screen {

SPLASH,

USERNAME_SETUP,
HOME,

THEME,
DIFFICULTY,

GAME,
DAILY,

FUNFACTS,
FUNFACT_LIST,

TOP10,

PREMIUM,
SETTINGS,
HELP,
PROFILE,

RESULT_SUCCESS,
RESULT_FAILED

}
