/*
 * Immutable track value pairing its playback source with display metadata.
 */
package app.streaming

data class StreamableTrack(
    val id: String,
    val playback: StreamableTrackPlayback,
    val title: String,
    val artist: String,
    val duration: Int,
    val artworkUrl: String,
)
