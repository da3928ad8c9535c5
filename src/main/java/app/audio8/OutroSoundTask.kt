package app.audio8

import luna.config.PromptType

/**
 * Stops both players, plays the outro sound and then abandons audio focus.
 */
class OutroSoundTask(private val state: NarrationAudioPlayer) {
    suspend fun run() {
        // Both players stop first so nothing overlaps the outro.
        state.stopPlayer(this.state.promptPlayer)
        state.stopPlayer(this.state.iconPlayer)
        state.playWhenBackgrounded(PromptType.OUTRO)
        // Runs only after playWhenBackgrounded returns.
        state.abandonAudioFocus()
    }
}
