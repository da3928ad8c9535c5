package app.adapter

import androidx.media3.common.PlaybackException

/**
 * Listener of a player's outcome: [onEnded] when playback has finished, [onPlayerError] when it
 * failed (app.lifecycle.PlayerCallbacks hands both on to its suppliers).
 */
interface PlayerListener {
    fun onEnded()

    fun onPlayerError(error: PlaybackException)
}
