package app.voice3

/**
 * Suspension lambda that owns the "available voice packs list refreshed"
 * pipeline: re-applies the voice configuration iff voice is enabled.
 */
internal class VoicePacksUpdatedContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke(packs: List<Any?>) {
        // Passes false, unlike enable and the download handlers, which pass true.
        if (ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.applyVoiceConfiguration(false)
        }
    }
}
