package app.audio8

import app.assistant3.ConnectingState
import app.assistant3.Disconnected
import app.assistant3.Error
import app.assistant3.Finished
import app.assistant3.Idle
import app.assistant3.Listening
import app.assistant3.LunaState
import app.assistant3.Thinking
import app.logging.Logger2
import luna.config.PromptType

/**
 * Handles AI agent state changes and plays corresponding audio feedback.
 *
 * @param state The parent [NarrationAudioPlayer] instance for accessing delegates
 * @param event The protocol state that triggered this change
 */
class PlayerEventHandler(private val state: NarrationAudioPlayer, private val event: LunaState) {
     suspend fun run() {
        // Ensure the player is initialized
        if (state.voicePlayer == null) {
            // Built on the first event, then reused by later ones.
            state.voicePlayer = state.initializePlayer()
        }
        // Applied on every event, so muting takes effect at the next state change.
        val volume = if (state.isMuted) 0f else state.defaultVolume
        state.voicePlayer?.setVolume(volume)

        // Every state except Disconnected requests audio focus.
        if (event !is Disconnected) state.requestAudioFocus(true)

        when (event) {
            is ConnectingState -> {
                // Cleared here and on Disconnected so the next session's Listening plays the intro
                // again.
                state.isStopped = false
            }
            is Listening -> {
                if (state.isStopped) {
                    Logger2.instance.debug("LNA | MediaPlayerDataSource | Intro sound already played once - skip")
                    // Audio focus has already been requested when this returns.
                    return
                }
                state.stopPlayer(this.state.promptPlayer)
                state.stopPlayer(this.state.iconPlayer)
                state.playWhenBackgrounded(PromptType.INTRO)
                // Set after the intro so repeated Listening events in one session skip it.
                state.isStopped = true
            }

            is Thinking -> {
                // Stop prompt player before playing a new prompt to prevent overlap.
                state.stopPlayer(this.state.promptPlayer)
                // The icon player keeps playing alongside the thinking prompt.
                state.playWhenBackgrounded(PromptType.THINKING)
            }

            Finished -> {
             // Only the icon player stops; the prompt player keeps running.
             state.stopPlayer(this.state.iconPlayer)
            }

            is Idle -> {

            }

            is Error -> {

            }
            is Disconnected -> {
                state.isStopped = false

            }
        }
    }
}
