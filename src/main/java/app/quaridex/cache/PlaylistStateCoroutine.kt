/*
 * Loads a track into the player when the track or the playlist differs from the recorded state,
 * rewrites that state, then plays.
 */
package app.quaridex.cache

import app.streaming.StreamableTrack
import app.streaming.StreamingPlaybackState
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext

internal suspend fun MediaStateHolder.playlistState(
    track: StreamableTrack?,
    playlistId: String,
) {
    // Completes on the main dispatcher before any player access below.
    withContext(dependencies.mainDispatcher) { createPlayer() }

    // Two null ids count as unchanged, and a new playlistId alone still forces a reload.
    val isTrackChanged = state.value?.currentTrack?.id != track?.id
    val isPlaylistChanged = state.value?.currentPlaylistId != playlistId
    // Only load a new media item when the track or playlist differs from the current state
    if ((isTrackChanged || isPlaylistChanged) && track != null) {
        val mediaItem = track.toMediaItem()
        player?.setMediaItem(mediaItem)
        player?.prepare()

        // Replaces the whole state and ignores currentState.
        state.updateAndGet { currentState ->
            StreamingPlaybackState(
                currentPlaylistId = playlistId,
                currentTrack = track,
                isPlaying = player?.isPlaying ?: false,
                position = player?.currentPosition?.toInt() ?: 0
            )
        }
    }
    // Runs even when nothing was reloaded or the track is null.
    player?.play()
}
