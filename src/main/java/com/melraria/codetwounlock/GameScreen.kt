package com.melraria.codetwounlock

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** One game: a new secret, the running timer, the board and the pause panel. */
@Composable
internal fun GameScreen(
    theme: GameTheme, difficulty: Difficulty, sr: Boolean, daily: Boolean, vibrationEnabled: Boolean,
    onBack: () -> Unit, onFinished: (GameResult) -> Unit,
) {
    val current = remember { mutableStateOf(emptyList<Int>()) }
    val attempts = remember { mutableStateOf(emptyList<Attempt>()) }
    val elapsed = remember { mutableIntStateOf(0) }
    val secret = remember { mutableStateOf(newSecret(difficulty, daily)) }
    val paused = remember { mutableStateOf(false) }
    LaunchedEffect(paused.value) {
        while (!paused.value) {
            delay(1000)
            elapsed.intValue++
        }
    }
    Box(Modifier.fillMaxSize()) {
        Image(painterResource(theme.bg), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        BoxWithConstraints(Modifier.fillMaxSize().padding(10.dp)) {
            GameScreenBoxContent(
                theme, difficulty, sr, current, onBack, attempts, elapsed, vibrationEnabled, LocalHapticFeedback.current, onFinished, daily,
                secret, paused,
            )
        }
        if (paused.value) {
            UiPanel(Modifier.align(Alignment.Center).fillMaxWidth(0.8f)) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(if (sr) "PAUZA" else "PAUSED", color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
                    AssetButton(if (sr) "NASTAVI" else "RESUME", R.drawable.btn_green, remember { ResumeGameAction(paused) }, Modifier.fillMaxWidth())
                    AssetButton(if (sr) "IZAĐI" else "QUIT", R.drawable.btn_red, onBack, Modifier.fillMaxWidth())
                }
            }
        }
    }
}

@Composable
internal fun GameMain(
    theme: GameTheme, difficulty: Difficulty, sr: Boolean, current: List<Int>, attemptsCount: Int, elapsed: Int, onDigit: (Int) -> Unit,
    onClear: () -> Unit, onSubmit: () -> Unit, onBack: () -> Unit, onPauseDismiss: () -> Unit, modifier: Modifier = Modifier,
) {
    Column(modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.btn_back), "BACK", Modifier.size(64.dp, 36.dp).clickable(onClick = remember(onBack) { GameMainBackClick(onBack) }))
            Box(Modifier.weight(1f).height(40.dp).padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
                Image(painterResource(R.drawable.hud_panel), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
                Text(
                    "${if (sr) "POKUŠAJI" else "ATTEMPTS"} $attemptsCount/${difficulty.attempts}   ${formatTime(elapsed)}",
                    color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold,
                )
            }
            Image(painterResource(R.drawable.btn_pause), "PAUSE", Modifier.size(64.dp, 36.dp).clickable(onClick = remember(onPauseDismiss) { GameMainPauseClick(onPauseDismiss) }))
        }
        Text(if (sr) theme.sr else theme.en, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (slot in 0 until difficulty.slots) {
                val symbol = current.getOrNull(slot)
                Image(
                    painterResource(if (symbol == null) R.drawable.mystery_tile else symbolRes(theme, symbol)),
                    if (symbol == null) "EMPTY SLOT" else "SLOT $symbol",
                    Modifier.size(44.dp),
                )
            }
        }
        for (row in (1..difficulty.symbols).chunked(5)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (n in row) {
                    Image(painterResource(symbolRes(theme, n)), "SYMBOL $n", Modifier.size(52.dp).clickable { onDigit(n) })
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            AssetButton(if (sr) "OBRIŠI" else "CLEAR", R.drawable.btn_red, onClear, Modifier.weight(1f), 48.dp, 16.sp)
            AssetButton(if (sr) "POTVRDI" else "SUBMIT", R.drawable.btn_green, onSubmit, Modifier.weight(1f), 48.dp, 16.sp)
        }
    }
}

@Composable
internal fun History(theme: GameTheme, difficulty: Difficulty, attempts: List<Attempt>, sr: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.padding(4.dp)) {
        Image(painterResource(theme.history), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        LazyColumn(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            item { Text(if (sr) "ISTORIJA" else "HISTORY", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.ExtraBold) }
            itemsIndexed(attempts) { index, attempt ->
                val marks = "${attempt.feedback.green} ${attempt.feedback.yellow} ${attempt.feedback.gray}"
                Row(Modifier.semantics(mergeDescendants = true) { contentDescription = "ATTEMPT ${index + 1}: $marks" }, verticalAlignment = Alignment.CenterVertically) {
                    Text("${index + 1}.", Modifier.width(26.dp), color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    for (symbol in attempt.guess) Image(painterResource(symbolRes(theme, symbol)), null, Modifier.size(26.dp))
                    Spacer(Modifier.width(8.dp))
                    val detectors = List(attempt.feedback.green) { R.drawable.detector_correct } +
                        List(attempt.feedback.yellow) { R.drawable.detector_partial } + List(attempt.feedback.gray) { R.drawable.detector_empty }
                    for (detector in detectors.take(difficulty.slots)) Image(painterResource(detector), null, Modifier.size(14.dp))
                }
            }
        }
    }
}
