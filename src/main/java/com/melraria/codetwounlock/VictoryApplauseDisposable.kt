/*
 * Cleans up the victory applause when its Compose effect is disposed. It removes the lifecycle
 * observer when a lifecycle was given, then passes the shared player reference to releasePlayer.
 */
package com.melraria.codetwounlock

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

class VictoryApplauseDisposable(
    private val lifecycle: Lifecycle?,
    private val observer: LifecycleEventObserver,
    private val player: Ref.ObjectRef<MediaPlayer?>
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle?.removeObserver(observer)
        releasePlayer(player)
    }
}
