package app.voice3

import app.logging.Logger2
import app.plugins.ExperiencesEvent

/**
 * Suspension lambda that owns the "experiences prepared" handler: logs and
 * applies voice configuration iff voice is enabled.
 */
internal class ExperiencesPreparedContinuation(private val ownerManager: VoiceControlManager) {

    suspend operator fun invoke(event: ExperiencesEvent) {
        Logger2.instance.debug("VoiceControlManager | on Experiences prepared.")
        // Applies with true, as enable does; while voice is off the event is only logged.
        if (ownerManager.voiceControlDataSource.isBusy()) {
            ownerManager.applyVoiceConfiguration(true)
        }
    }
}
