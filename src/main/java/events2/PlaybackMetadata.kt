package events2

/**
 * Metadata of the track a phone music player reports (from its broadcasts), kept in the
 * assistant's MusicPlaybackState.songInformation. Every field is optional: a player may send only
 * some of them. [metadata] and [mediaMetadata] hold a player's own metadata object when one is
 * handed over (the broadcast path leaves them null).
 */
data class PlaybackMetadata(
    val metadata: Any?,
    val mediaMetadata: Any?,
    val artist: String?,
    val album: String?,
    val albumArtist: String?,
    val genre: String?,
    val track: String?,
)
