/*
 * Holds the game rules: difficulty presets, secret generation, guess feedback, scoring, fact
 * unlock caps and the two steps that end a round. gameScreenSubmit records a full guess and calls
 * onFinished on a win or when the attempts run out. finishGame then scores the result, unlocks a
 * fact, marks the daily challenge in preferences, sends progress and score from a background
 * thread and switches to a result screen.
 */
package com.melraria.codetwounlock

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import java.time.LocalDate
import kotlin.random.Random

const val APP_VERSION = "1.0"

/**
 * scoreConfig matches on these values, and any other Difficulty gets the hard numbers.
 */
val easy = Difficulty("EASY", "LAKO", slots = 4, attempts = 6, symbols = 6)
val medium = Difficulty("MEDIUM", "SREDNJE", slots = 5, attempts = 9, symbols = 8)
val hard = Difficulty("HARD", "TEŠKO", slots = 6, attempts = 11, symbols = 9)

/** Facts a theme can unlock: free players stop at the lower cap. */
const val FREE_FACT_CAP = 3
const val PREMIUM_FACT_CAP = 60

/** The source of every classic secret code. */
internal var secretRandom: Random = Random.Default

/** A daily code comes from the date, so it is one code the whole day. */
internal fun newSecret(difficulty: Difficulty, daily: Boolean = false): List<Int> {
    // A fresh generator seeded with the epoch day gives the same code for every call on one local
    // date.
    val random = if (daily) Random(LocalDate.now().toEpochDay()) else secretRandom
    return List(difficulty.slots) { random.nextInt(1, difficulty.symbols + 1) }
}

/** Green: right symbol in the right place; yellow: right symbol elsewhere, each symbol counted as often as the secret holds it. */
internal fun computeFeedback(secret: List<Int>, guess: List<Int>): Feedback {
    val green = secret.indices.count { secret[it] == guess[it] }
    // Example: secret 1,2,2,3 and guess 2,2,4,1 give green 1; common counts symbol 2 twice and
    // symbol 1 once, so 3, and the result is Feedback(1, 2, 1).
    val common = guess.distinct().sumOf { symbol -> minOf(secret.count { it == symbol }, guess.count { it == symbol }) }
    return Feedback(green, common - green, secret.size - common)
}

internal fun scoreConfig(difficulty: Difficulty): ScoreConfig = when (difficulty) {
    easy -> ScoreConfig(base = 1000, penalty = 200, maxBonus = 500, fullUntil = 30, zeroAt = 180, minimum = 100)
    medium -> ScoreConfig(base = 1500, penalty = 200, maxBonus = 700, fullUntil = 45, zeroAt = 240, minimum = 150)
    else -> ScoreConfig(base = 2000, penalty = 200, maxBonus = 900, fullUntil = 60, zeroAt = 300, minimum = 200)
}

internal fun computeScore(result: GameResult): Int {
    if (!result.success) return 0
    val c = scoreConfig(result.difficulty)
    val bonus = when {
        result.elapsed <= c.fullUntil -> c.maxBonus
        result.elapsed >= c.zeroAt -> 0
        else -> c.maxBonus * (c.zeroAt - result.elapsed) / (c.zeroAt - c.fullUntil)
    }
    // Continuing the example, 3 attempts give 1000 − 400 + 250 = 850; a slow game with many
    // attempts still scores at least the minimum, while a lost game has already returned 0 above.
    return maxOf(c.minimum, c.base - c.penalty * (result.attemptsUsed - 1) + bonus)
}

internal fun factKey(theme: GameTheme) = theme.name.lowercase() + "_facts_unlocked"

internal fun factCap(theme: GameTheme, premium: Boolean) = minOf(if (premium) PREMIUM_FACT_CAP else FREE_FACT_CAP, funFacts(theme, false).size)

internal fun gameScreenSubmit(
    difficulty: Difficulty, vibrationEnabled: Boolean, haptic: HapticFeedback, onFinished: (GameResult) -> Unit, theme: GameTheme,
    daily: Boolean, current: MutableState<List<Int>>, attempts: MutableState<List<Attempt>>, secret: MutableState<List<Int>>,
    elapsed: MutableIntState,
) {
    val guess = gameScreenCurrent(current)
    // An incomplete guess is ignored and uses no attempt.
    if (guess.size < difficulty.slots) return
    val feedback = computeFeedback(secret.value, guess)
    attempts.value = attempts.value + Attempt(guess, feedback)
    gameScreenSetCurrent(current, emptyList())
    if (vibrationEnabled) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    val won = feedback.green == difficulty.slots
    if (won || attempts.value.size >= difficulty.attempts) {
        // The score is left at 0 here; finishGame computes it.
        onFinished(GameResult(won, 0, elapsed.intValue, attempts.value.size, theme, difficulty, daily, secret.value))
    }
}

internal fun finishGame(
    prefs: SharedPreferences, context: Context, lastResult: MutableState<GameResult?>, newlyUnlocked: MutableState<Pair<GameTheme, Int>?>,
    premium: MutableState<Boolean>, sr: MutableState<Boolean>, api: CodeTwoUnlockApi, appMobileId: String, activity: ComponentActivity,
    serverOnline: MutableState<Boolean>, serverMessage: MutableState<String>, playerName: MutableState<String>, screen: MutableState<Screen>,
    result: GameResult,
) {
    val scored = result.copy(score = computeScore(result))
    lastResult.value = scored
    newlyUnlocked.value = null
    val today = LocalDate.now().toString()
    if (scored.success) {
        val unlocked = prefs.getInt(factKey(scored.theme), 0)
        // Once the count reaches the cap, nothing unlocks and newlyUnlocked stays null; otherwise
        // it holds the 0-based index of the fact just unlocked, for example 2 for the third fact.
        if (unlocked < factCap(scored.theme, getPremium(premium))) {
            prefs.edit().putInt(factKey(scored.theme), unlocked + 1).apply()
            newlyUnlocked.value = scored.theme to unlocked
        }
        if (scored.daily) prefs.edit().putString("daily_done", today).apply()
    }
    val progressChanged = newlyUnlocked.value != null
    Thread {
        if (progressChanged) {
            api.setProgress(prefs.getInt(factKey(GameTheme.NATURE), 0), prefs.getInt(factKey(GameTheme.SCIENCE), 0), prefs.getInt(factKey(GameTheme.GAMES), 0))
        }
        val r = api.submitScore(
            scored.theme.name, scored.difficulty.en, if (scored.daily) "daily" else "classic", scored.score, scored.attemptsUsed,
            scored.elapsed, APP_VERSION, if (scored.daily) today else null,
        )
        activity.runOnUiThread {
            // serverOnline is true for any nonzero httpCode, error codes included.
            serverOnline.value = r.httpCode != 0
            serverMessage.value = r.error.orEmpty()
        }
    }.start()
    // The screen switches at once, before the background requests finish.
    setScreen(screen, if (scored.success) Screen.RESULT_SUCCESS else Screen.RESULT_FAILED)
}
