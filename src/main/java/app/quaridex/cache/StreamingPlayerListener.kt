/*
 * Forwards player callbacks to the MediaStateHolder: the end of playback emits TRACK_ENDED,
 * isPlaying changes are copied into its state, and errors are only logged.
 */
package app.quaridex.cache

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.logging.Logger2
import app.streaming.TrackEvent
import kotlinx.coroutines.flow.updateAndGet

internal class StreamingPlayerListener(
    private val repository: MediaStateHolder,
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            // tryEmit never suspends here, and it returns false if the event can't be buffered.
            repository.trackEvents.tryEmit(TrackEvent.TRACK_ENDED)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger2.errorWithCause("PLK | StreamingPlayerRepository | error message: ${error.message}", error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // A null error means the earlier one was cleared.
        if (error != null) {
            Logger2.errorWithCause("PLK | StreamingPlayerRepository | error message: ${error.message}", error)
        } else {
            Logger2.info("PLK | StreamingPlayerRepository | error resolved")
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // A null state stays null, so nothing is recorded until a state exists.
        repository.state.updateAndGet { currentState ->
            currentState?.copy(
                isPlaying = isPlaying
            )
        }
    }

}
