/*
 * Snapshot of the current playlist, track, playing flag and position.
 */
package app.streaming

data class StreamingPlaybackState(
    val currentPlaylistId: String,
    val currentTrack: StreamableTrack,
    val isPlaying: Boolean,
    val position: Int,
)
