package app.packages

import app.audio8.NarrationAudioPlayer

/** The AI audio app's playback: the assistant's narration player. */
class AudioAppPlaybackManager(val player: NarrationAudioPlayer) {

    /** Stops the players and resets their states; [abandonFocus] also gives the audio focus up. */
    fun release(abandonFocus: Boolean) = player.resetStatesAndAbandon(abandonFocus)
}
