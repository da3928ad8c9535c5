package app.voice3

/**
 * Suspension lambda that owns the "voice list refresh" handler: just
 * re-applies the voice configuration via [VoiceControlManager.applyVoiceConfiguration]
 * iff voice is enabled.
 */
internal class VoiceListRefreshContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke(packs: List<Any?>) {
        // Same rule as the packs-updated handler: reconfigure with false, and only while voice is
        // on.
        if (ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.applyVoiceConfiguration(false)
        }
    }
}
