/*
 * Pairs Luna's mute flag with the current music playback state.
 */
package app.assistant3

data class LunaAudioState(
    val isLunaMuted: Boolean,
    val musicPlaybackState: MusicPlaybackState
)
