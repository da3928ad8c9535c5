/*
 * Whether music is playing, plus song metadata that may be null.
 */
package app.assistant3

import events2.PlaybackMetadata

data class MusicPlaybackState(
    val isPlayingMusic: Boolean,
    val songInformation: PlaybackMetadata?)
