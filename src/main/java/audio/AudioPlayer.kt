package audio

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * The sample player of MimiPlayerView: an ExoPlayer whose end of playback calls onStop and whose
 * failures call onPlayerError.
 */
class AudioPlayer(context: Context) {
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    var onStop: (() -> Unit)? = null
    var onPlayerError: ((Exception) -> Unit)? = null

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onStop?.invoke()
            }

            override fun onPlayerError(error: PlaybackException) {
                onPlayerError?.invoke(error)
            }
        })
    }

    fun play() = player.play()

    fun pause() = player.pause()
}
