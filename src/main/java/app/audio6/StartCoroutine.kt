/*
 * Delegates entirely to the audio state holder's voice control action handler.
 */
package app.audio6

internal class StartCoroutine(
    private val manager: AudioModel,
) {
    suspend operator fun invoke() {
        manager.audioStateHolder.handleVoiceControlAction()
    }
}
