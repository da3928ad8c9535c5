/*
 * Value pairing a playback type string with its streaming URL.
 */
package app.streaming

data class StreamableTrackPlayback(
    val type: String,
    val streamingUrl: String,
)
