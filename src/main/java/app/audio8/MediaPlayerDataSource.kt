/*
 * Receives events from the cloud voice ExoPlayer owned by NarrationAudioPlayer and turns them into
 * shared state and completion signals. Errors and state names are logged, and the playing flag is
 * copied into isVoicePlaying. STATE_ENDED decides whether the answer is over. The player's current
 * and next item are read before it is stopped. Then either the marked last item clears the items
 * and the queue and notifies, or, with no marker, completion is notified only when no next item
 * exists.
 */
package app.audio8

import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.logging.Logger2

/**
 * Listener of the cloud voice player owned by [NarrationAudioPlayer].
 */
class MediaPlayerDataSource(val state: NarrationAudioPlayer) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        Logger2.instance.errorWithCause(
            "LNA | MediaPlayerDataSource | PlayerError ".plus(error.message),
            error
        )
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger2.instance.debug("LNA | MediaPlayerDataSource | Cloud Voice - isPlaying: $isPlaying")
        // Observers of isVoicePlaying follow the player through this write.
        state.isVoicePlaying.value = isPlaying
    }

    /**
     * When playback ends, notifies that the answer was played once its last part is done,
     * or when no last part was marked and no further item follows.
     */
    override fun onPlaybackStateChanged(state1: Int) {
        val s = when (state1) {
            Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE"
            Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING"
            Player.STATE_READY -> "ExoPlayer.STATE_READY"
            Player.STATE_ENDED -> {
                val voicePlayer = state.voicePlayer as ExoPlayer?
                if (voicePlayer != null) {
                    val currentMediaItemIndex = voicePlayer.currentMediaItemIndex
                    val currentTimeline = voicePlayer.currentTimeline
                    // REPEAT_MODE_ONE is treated as off, so repeating one item does not count as a
                    // following item; an empty timeline yields C.INDEX_UNSET.
                    val nextMediaItemIndex = if (currentTimeline.isEmpty) C.INDEX_UNSET else {
                        currentTimeline.getNextWindowIndex(
                            voicePlayer.currentMediaItemIndex,
                            voicePlayer.repeatMode.let { if (it == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_OFF else it },
                            voicePlayer.shuffleModeEnabled
                        )
                    }
                    val containsData = nextMediaItemIndex != C.INDEX_UNSET
                    // The indexes are read above, before stop, and stop runs on every end
                    // whichever branch follows.
                    voicePlayer.stop()

                    val lastIndex = state.lastItemIndex
                    // lastItemIndex acts as a count: with lastItemIndex 3, the answer ends when
                    // item 2 finishes, and any other item ending while a marker is set leaves
                    // everything in place.
                    if (lastIndex != null && currentMediaItemIndex == lastIndex - 1) {
                        // Final item in this answer
                        Logger2.instance.debug("LNA | MediaPlayerDataSource | CloudVoicePlayer went through all parts of the answer -> clearing items & notifying done")
                        // Clearing the marker first means a later end without a new marker takes
                        // the fallback branch.
                        state.lastItemIndex = null
                        voicePlayer.clearMediaItems()
                        state.queue.forEach { it.delete() }
                        state.queue.clear()
                        state.notifyWhenCloudVoicePlayerFinishedPlaying()
                    } else if (lastIndex == null && !containsData) {
                        // No last item was marked — fallback notification
                        Logger2.instance.debug("LNA | MediaPlayerDataSource | CloudVoicePlayer finished with no last-item marker -> notifying done via fallback")
                        state.notifyWhenCloudVoicePlayerFinishedPlaying()
                    }
                }
                "ExoPlayer.STATE_ENDED"
            }
            else -> "UNKNOWN_STATE"
        }
        Logger2.instance.debug("LNA | MediaPlayerDataSource | onPlayerStateChanged - changed state to $s")
    }
}
