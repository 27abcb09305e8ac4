/*
 * Builds the app's root Compose tree: it opens the private preferences file, creates the API
 * client and a stored 12-digit mobile id, and holds all shared state in remembered MutableStates,
 * most of them seeded from preferences. The single screen state picks which branch of the when
 * renders. Each branch receives callback objects that write to these states, so navigation is only
 * a change to screen.value. The splash branch starts the server sync, and the music follows the
 * screen and the theme. The language, sound and vibration toggles are written back to preferences
 * whenever they change.
 */
package com.melraria.codetwounlock

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import java.time.LocalDate
import kotlin.random.Random

/** Setting that points the app at a server; without it the app uses SERVER_API_URL. */
const val API_URL_PROPERTY = "codetwounlock.api.url"

/** Root of the app: holds the shared states and shows the current screen. */
@Composable
fun CodeTwoUnlockApp() {
    val context = LocalContext.current
    // The cast throws unless the composable is hosted in a ComponentActivity; the activity is
    // passed on so that background work, as in finishGame, can post results with runOnUiThread.
    val activity = context as ComponentActivity
    val prefs = remember { context.getSharedPreferences("codetwounlock", Context.MODE_PRIVATE) }
    // A system property set under API_URL_PROPERTY overrides the built-in server address.
    val api = remember { CodeTwoUnlockApi(System.getProperty(API_URL_PROPERTY) ?: SERVER_API_URL) }
    val appMobileId = remember {
        // The id is made only once, as twelve digits from 0 to 9 joined into a string so that
        // leading zeros survive, and it is stored at once; later launches read the saved value.
        prefs.getString("mobile_id", null) ?: List(12) { Random.nextInt(10) }.joinToString("").also { prefs.edit().putString("mobile_id", it).apply() }
    }
    val screen = remember { mutableStateOf(Screen.SPLASH) }
    // Language and premium start from their stored values and default to false, and sound and
    // vibration default to true; mode, theme and difficulty are not stored and restart at normal
    // mode, NATURE and easy.
    val sr = remember { mutableStateOf(prefs.getBoolean("sr", false)) }
    val premium = remember { mutableStateOf(prefs.getBoolean("premium", false)) }
    val dailyMode = remember { mutableStateOf(false) }
    val theme = remember { mutableStateOf(GameTheme.NATURE) }
    val difficulty = remember { mutableStateOf(easy) }
    val selectedFactTheme = remember { mutableStateOf(GameTheme.NATURE) }
    val factToOpen = remember { mutableStateOf<Int?>(null) }
    val newlyUnlocked = remember { mutableStateOf<Pair<GameTheme, Int>?>(null) }
    val lastResult = remember { mutableStateOf<GameResult?>(null) }
    val serverOnline = remember { mutableStateOf(false) }
    val serverMessage = remember { mutableStateOf("") }
    val playerName = remember { mutableStateOf(resolvedPlayerName(prefs.getString("player_name", null))) }
    val musicEnabled = remember { mutableStateOf(prefs.getBoolean("music", true)) }
    val sfxEnabled = remember { mutableStateOf(prefs.getBoolean("sfx", true)) }
    val vibrationEnabled = remember { mutableStateOf(prefs.getBoolean("vibration", true)) }
    // Keyed on the four toggles, so it runs on first composition and again after each change, and
    // it always writes all four back together; premium and player name are not written here.
    LaunchedEffect(sr.value, musicEnabled.value, sfxEnabled.value, vibrationEnabled.value) {
        prefs.edit().putBoolean("sr", sr.value).putBoolean("music", musicEnabled.value).putBoolean("sfx", sfxEnabled.value)
            .putBoolean("vibration", vibrationEnabled.value).apply()
    }
    // One remembered handler serves both the username setup screen and the profile screen.
    val savePlayerNameHandler = remember { SavePlayerNameHandler(api, activity, prefs, playerName, appMobileId, premium, serverOnline, serverMessage) }
    // Game screens play the current theme's track, and every other screen plays the main menu
    // track; nothing plays on the splash.
    val music = if (screen.value == Screen.GAME) themeMusic(theme.value) else R.raw.music_main_menu
    PlaySound(music, musicEnabled.value && screen.value != Screen.SPLASH, looping = true)

    when (screen.value) {
        Screen.SPLASH -> {
            Image(painterResource(R.drawable.splash_codetwounlock), "CodeTwoUnlock", Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // Keyed on Unit, so the sync starts once each time the splash branch enters
            // composition; it receives ScreenAfterNameCheck as its last argument, and the splash
            // image stays until the screen changes.
            LaunchedEffect(Unit) {
                syncServer(api, activity, prefs, premium, appMobileId, serverOnline, serverMessage, playerName, ScreenAfterNameCheck(prefs, screen))
            }
        }
        Screen.USERNAME_SETUP -> Background(R.drawable.bg_profile) {
            // Callbacks are wrapped in remember so that each keeps one instance across
            // recompositions.
            UsernameSetupScreen(sr.value, remember { ToggleLanguage(sr) }, savePlayerNameHandler, remember { GoToHome(screen) })
        }
        Screen.HOME -> Background(R.drawable.bg_home) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                HomeContent(
                    premium.value, sr.value, remember { ToggleSr(sr) }, remember { GoToProfile(screen) }, remember { GoToTheme(screen) },
                    remember { CodeTwoUnlockAppDailyClick(screen) }, remember { CodeTwoUnlockAppFunFactsClick(screen) },
                    remember { CodeTwoUnlockAppTop10Click(screen) }, remember { CodeTwoUnlockAppPremiumClick(screen) },
                    remember { GoToSettings(screen) }, remember { GoToHelp(screen) },
                )
            }
        }
        Screen.THEME -> Background(R.drawable.bg_home) {
            ThemeScreen(sr.value, premium.value, remember { GoToHome(screen) }, remember { PickThemeThenDifficulty(theme, screen) }, remember { SetScreenPremium(screen) })
        }
        Screen.DIFFICULTY -> Background(R.drawable.bg_difficulty) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                // The content object is rebuilt on each recomposition and invoked with this
                // BoxWithConstraints scope, which supplies the height it uses for compact spacing.
                DifficultyScreenBoxContent(sr.value, remember { GoToTheme(screen) }, remember { PickDifficultyStartGame(difficulty, screen) }, theme.value)(this)
            }
        }
        Screen.GAME -> GameScreen(
            theme.value, difficulty.value, sr.value, dailyMode.value, vibrationEnabled.value, remember { GoToDailyOrDifficulty(dailyMode, screen) },
            remember {
                // The arguments follow the order of finishGame's parameters, without the result.
                FinishGameHandler(prefs, context, lastResult, newlyUnlocked, premium, sr, api, appMobileId, activity, serverOnline, serverMessage, playerName, screen)
            },
        )
        // Both result states share one screen; only the background differs.
        Screen.RESULT_SUCCESS, Screen.RESULT_FAILED -> Background(if (screen.value == Screen.RESULT_SUCCESS) R.drawable.bg_result_success else R.drawable.bg_result_failed) {
            ResultScreen(sr, lastResult, newlyUnlocked, selectedFactTheme, factToOpen, screen, dailyMode, sfxEnabled.value)
        }
        Screen.DAILY -> Background(R.drawable.bg_daily) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                DailyChallengeContent(
                    sr.value, remember { GoHomeAction(dailyMode, screen) }, prefs.getString("daily_done", null) == LocalDate.now().toString(),
                    remember { StartDailyGame(premium, theme, difficulty, dailyMode, screen) },
                )
            }
        }
        Screen.FUNFACTS -> Background(R.drawable.bg_funfacts) {
            FunFactsScreen(sr.value, premium.value, remember { SetScreenHome(screen) }, remember { PickFactTheme(selectedFactTheme, screen) }, remember { SetScreenPremium(screen) })
        }
        Screen.FUNFACT_LIST -> Background(R.drawable.bg_funfacts) {
            FunFactListScreen(
                sr.value, premium.value, selectedFactTheme.value, prefs.getInt(factKey(selectedFactTheme.value), 0), factToOpen,
                remember { SetScreenFunFacts(screen) }, remember { SetScreenPremium(screen) },
            )
        }
        Screen.TOP10 -> Background(R.drawable.bg_leaderboard) { Top10Screen(sr.value, api, remember { SetScreenHome(screen) }) }
        Screen.PREMIUM -> Background(R.drawable.bg_premium) {
            PremiumScreen(
                sr.value, premium.value, appMobileId, remember { SetScreenHome(screen) },
                remember { SubmitKey(api, activity, prefs, premium, appMobileId, serverOnline, serverMessage, playerName) },
            )
        }
        Screen.SETTINGS -> Background(R.drawable.bg_settings) {
            SettingsScreen(
                sr.value, musicEnabled.value, sfxEnabled.value, vibrationEnabled.value, remember { SetScreenHome(screen) }, remember { ToggleLanguage(sr) },
                remember { SetMusicEnabled(musicEnabled) }, remember { SetSfxEnabled(sfxEnabled) }, remember { SetVibrationEnabled(vibrationEnabled) },
            )
        }
        Screen.HELP -> Background(R.drawable.bg_help) { HelpScreen(sr.value, remember { SetScreenHome(screen) }) }
        Screen.PROFILE -> Background(R.drawable.bg_profile) {
            ProfileScreen(sr.value, playerName.value, premium.value, appMobileId, remember { SetScreenHome(screen) }, savePlayerNameHandler)
        }
    }
}

/**
 * The when has no else branch, so a new theme needs a branch here before it compiles.
 */
private fun themeMusic(theme: GameTheme): Int = when (theme) {
    GameTheme.NATURE -> R.raw.music_nature
    GameTheme.SCIENCE -> R.raw.music_science
    GameTheme.GAMES -> R.raw.music_games
}

@Composable
private fun Background(image: Int, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Image(painterResource(image), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        content()
    }
}
