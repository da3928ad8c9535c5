package app.voice3

import app.logging.Logger2

internal class VoiceControlDisableAction(private val manager: VoiceControlManager) {

    /**
     * Disables voice control feature, cancelling its jobs.
     */
    suspend fun run() {
        Logger2.instance.debug("VoiceControlManager | disable.")
        manager.isListeningForAnalytics = false
        // Jobs are cancelled and listening stopped before isActive becomes false, so observers see
        // inactive last.
        manager.configJob?.cancel()
        manager.downloadJob?.cancel()
        manager.voiceRecognitionRepository.stopListening()
        manager.voiceControlDataSource.isActive.value = false
    }

}
