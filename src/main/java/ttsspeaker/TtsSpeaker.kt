package ttsspeaker

/** The speaker a voice listener stands for on the text-to-speech side; there is none yet. */
sealed interface TtsSpeaker
