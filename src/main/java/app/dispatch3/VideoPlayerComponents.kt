/*
 * Shows a video in Compose through a Media3 ExoPlayer that is built and prepared once per url and
 * kept across recompositions. Play state and volume are pushed to the player on each
 * recomposition, a SurfaceView carries its frames, and the player is released when it leaves the
 * composition or the url changes.
 */
@file:JvmName("VideoPlayerComponents")

package app.dispatch3

import android.view.SurfaceView
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays the video at [url]: it runs while [playing] and without sound while [muted]. A tap on it
 * calls [onClick]; [onEnded] is called when the video has played to its end.
 */
@Composable
fun videoPlayer(
    modifier: Modifier,
    url: String,
    playing: Boolean,
    muted: Boolean,
    onClick: () -> Unit,
    onEnded: () -> Unit
) {
    val context = LocalContext.current
    // Read through the state so that the listener, registered once per player, calls the newest
    // onEnded.
    val currentOnEnded = rememberUpdatedState(onEnded)
    val player = remember(url) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
    }
    // A new url gives a new player, so this effect disposes the old one: its listener is removed
    // and it is released.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) currentOnEnded.value()
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
            player.release()
        }
    }
    player.playWhenReady = playing
    player.volume = if (muted) 0f else 1f
    AndroidView(
        factory = { SurfaceView(it) },
        update = { player.setVideoSurfaceView(it) },
        modifier = modifier.clickable(onClick = onClick),
    )
}
