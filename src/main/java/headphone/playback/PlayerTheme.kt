package headphone.playback

/**
 * The track the headphones are playing, as shown in the mini player and widgets: title, artist,
 * length and position (seconds; null when unknown) and the playback status.
 */
data class PlayerTheme(
    val title: String?,
    val artist: String?,
    val duration: Int?,
    val position: Int?,
    val status: PlaybackStatus2,
)
