/*
 * These are the shared pieces the screens are built from: time formatting, the per-theme symbol
 * drawables, a sound player tied to the lifecycle, and styled composables such as panels,
 * image-backed buttons, a top bar, pills, stat rows and the hint for the name field. Apart from
 * the name state read by the field decoration, each composable takes its text, colors and click
 * handler from the caller. Sound playback keeps its MediaPlayer in a shared Ref, so the lifecycle
 * observer and the effect's result work on the same instance and releasePlayer can clear it.
 */
package com.melraria.codetwounlock

import android.media.MediaPlayer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

/**
 * The output is whole minutes, then the remaining seconds padded to two digits: 125 gives 2:05 and
 * 59 gives 0:59. Minutes never wrap into hours, so 3725 gives 62:05.
 */
internal fun formatTime(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)

/**
 * Each theme has nine drawables in symbol order, and symbolRes reads entry n - 1, so symbol 1 is
 * the first entry. A number outside 1 to 9 throws IndexOutOfBoundsException, and a theme with no
 * entry here makes getValue throw NoSuchElementException.
 */
private val symbols = mapOf(
    GameTheme.NATURE to listOf(R.drawable.nature_1, R.drawable.nature_2, R.drawable.nature_3, R.drawable.nature_4, R.drawable.nature_5,
        R.drawable.nature_6, R.drawable.nature_7, R.drawable.nature_8, R.drawable.nature_9),
    GameTheme.SCIENCE to listOf(R.drawable.science_1, R.drawable.science_2, R.drawable.science_3, R.drawable.science_4,
        R.drawable.science_5, R.drawable.science_6, R.drawable.science_7, R.drawable.science_8, R.drawable.science_9),
    GameTheme.GAMES to listOf(R.drawable.games_1, R.drawable.games_2, R.drawable.games_3, R.drawable.games_4, R.drawable.games_5,
        R.drawable.games_6, R.drawable.games_7, R.drawable.games_8, R.drawable.games_9),
)

/** Drawable of symbol n (1 to 9) of the theme. */
internal fun symbolRes(theme: GameTheme, n: Int): Int = symbols.getValue(theme)[n - 1]

/**
 * Release frees the native player. Setting the slot to null afterwards makes the observer's ?.
 * calls, and any second release, do nothing.
 */
internal fun releasePlayer(player: Ref.ObjectRef<MediaPlayer?>) {
    player.element?.release()
    player.element = null
}

/** Plays a raw sound while shown and enabled, paused with the activity and released when gone. */
@Composable
internal fun PlaySound(res: Int, enabled: Boolean, looping: Boolean) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on res and enabled, so changing either disposes the current effect and
    // runs this block again. A change of looping alone keeps the running player.
    DisposableEffect(res, enabled) {
        // When disabled, no player is created and no observer is added.
        if (!enabled) return@DisposableEffect OnDisposeResult()
        val player = Ref.ObjectRef<MediaPlayer?>()
        // MediaPlayer.create gives null when the resource cannot be opened. The slot then stays
        // null, and ?. skips every later call on it.
        player.element = MediaPlayer.create(context, res)?.apply { isLooping = looping; start() }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) player.element?.pause()
            // Only looping sounds resume, so a one-shot sound paused part way through stays
            // paused.
            if (event == Lifecycle.Event.ON_RESUME && looping) player.element?.start()
        }
        lifecycle.addObserver(observer)
        // This is the effect's result. It is given the lifecycle, the observer and the player so
        // it can act on them when the keys change or the composable leaves.
        VictoryApplauseDisposable(lifecycle, observer, player)
    }
}

@Composable
internal fun UiPanel(
    modifier: Modifier = Modifier,
    bg: Color = Color(0xD90A1F3D),
    phoneCut: Dp = 14.dp,
    borderColor: Color = Color(0xFF67CFFF),
    cornerRadius: Dp = 16.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Clip comes first so the background fills only the rounded shape. Padding comes last so the
    // content sits phoneCut inside the border.
    Box(modifier.clip(shape).background(bg).border(2.dp, borderColor, shape).padding(phoneCut), content = content)
}

@Composable
internal fun AssetButton(text: String, imageRes: Int, onClick: () -> Unit, modifier: Modifier = Modifier, height: Dp = 54.dp, fontSize: TextUnit = 18.sp) {
    // Clipping before clickable keeps the touch ripple inside the rounded corners. The image is
    // stretched to the box with FillBounds, and the text is drawn centred over it.
    Box(modifier.height(height).clip(RoundedCornerShape(14.dp)).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(painterResource(imageRes), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        Text(text, color = Color.White, fontSize = fontSize, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun DifficultyChoiceButton(label: String, subtitle: String, bg: Int, onClick: () -> Unit, modifier: Modifier, compact: Boolean) {
    // Compact mode lowers the height from 88 to 72 dp and the label from 24 to 20 sp, while the
    // subtitle stays at 13 sp.
    Box(modifier.height(if (compact) 72.dp else 88.dp).clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(painterResource(bg), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label, color = Color.White, fontSize = if (compact) 20.sp else 24.sp, fontWeight = FontWeight.ExtraBold)
            Text(subtitle, color = Color.White.copy(alpha = 0.9f), fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
internal fun TopBar(titleText: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.btn_back), "BACK", Modifier.size(72.dp, 40.dp).clickable(onClick = onBack), contentScale = ContentScale.Fit)
        Text(titleText, Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
        // This spacer has the same width as the back image, so the weighted title is centred on
        // the whole row.
        Spacer(Modifier.width(72.dp))
    }
}

@Composable
internal fun DailyPanel(text: String, color: Color) {
    UiPanel(Modifier.fillMaxWidth(0.94f), borderColor = color) {
        Text(text, Modifier.fillMaxWidth(), color = color, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
    }
}

@Composable
internal fun SmallPill(text: String, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(15.dp)).background(Color(0xFF0A2446)).border(1.dp, Color(0xFF67CFFF), RoundedCornerShape(15.dp))
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
    ) {
        Text(text, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.ExtraBold)
    }
}

@Composable
internal fun ResultStatLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.8f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(value, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
    }
}

/**
 * Each edit goes into the state exactly as typed, and nothing here trims or upper-cases it.
 */
internal fun UsernameSetupNameChange(name: MutableState<String>): (String) -> Unit = { name.value = it }

/** Shows a hint in the empty field, else the field itself. */
internal fun UsernameSetupFieldDecoration(isSerbian: Boolean, name: MutableState<String>): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box(contentAlignment = Alignment.Center) {
        // The hint shows only while the state is empty. innerTextField is drawn after it, on top,
        // in the same centred box.
        if (readName(name).isEmpty()) {
            Text(if (isSerbian) "UNESI IME" else "ENTER NAME", color = Color.White.copy(alpha = 0.5f), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        innerTextField()
    }
}
