/*
 * Plays the onboarding prompt through the shared player's playWhenBackgrounded.
 */
package app.audio8

import luna.config.PromptType

/**
 * Plays the onboarding sound.
 */
class OnboardingSoundTask(private val state: NarrationAudioPlayer) {
    suspend fun run() = state.playWhenBackgrounded(PromptType.ONBOARDING)
}
