package app.audio3

import agent.WakeWord
import agents.AudioAppManifestDependencies
import agents.VoiceControlConfigFetcher
import app.logging.Logger2
import app.manifest.ManifestRepository
import app.manifest.fetchManifest
import app.plugins.Experience
import com.rentenia.sdk.appkitcore.domain.dto.VoiceLanguage

/**
 * A wake word for a voice language of an experience: the experience's manifest names the language's
 * voice pack, whose configuration file lists the wake words; one of them is picked at random.
 * Any failure is logged and gives null.
 */
class GetWakeWordUseCase(
    private val manifestRepository: ManifestRepository,
    private val dependencies: AudioAppManifestDependencies,
) {

    suspend fun fetchWakeWord(experienceId: String, language: VoiceLanguage?): WakeWord? {
        return try {
            val manifest = fetchManifest(manifestRepository, true, Experience(experienceId))
            val voicePack = manifest.voices?.voicePacks?.find { it.language == language }
            if (voicePack != null) {
                val config = VoiceControlConfigFetcher(dependencies, voicePack.configurationUrl)()
                if (config.wakeWords.isEmpty()) {
                    Logger2.instance.warn("AAK | GetWakeWordUseCase | No wake words found in the configuration.")
                    null
                } else {
                    config.wakeWords.random()
                }
            } else {
                Logger2.instance.warn("AAK | GetWakeWordUseCase | No configuration URL found for the wake word.")
                null
            }
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("AAK | GetWakeWordUseCase | Error updating wake word: ${e.message}", e)
            null
        }
    }
}
