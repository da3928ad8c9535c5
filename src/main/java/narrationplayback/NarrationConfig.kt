package narrationplayback

/**
 * The narration setting of the assistant's player: whether replies are spoken
 * (NarrationAudioPlayer.isNarrationEnabled). audio.AudioModel reads it as its narration state.
 */
data class NarrationConfig(val narrationEnabled: Boolean)
