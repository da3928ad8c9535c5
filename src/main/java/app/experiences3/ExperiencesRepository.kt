/*
 * Builds the experience list from the kit's features and registers audio-app features by id so
 * they appear in the shared experience registry. getExperiences tags each kit feature with 0 and
 * each enabled feature with 1, so a feature in both lists appears twice. registerAudioApp returns
 * early for an id the kit already has; otherwise it registers the feature through one of two
 * paths, adds it to ExperienceHolder.registry and republishes the registry's list to featuresFlow.
 * installExperience forwards to it.
 */
package app.experiences3

import android.content.Context
import app.di12.AppContainer
import app.experience.ExperienceHolder
import app.logging.Logger
import app.packages.AudioAppFeature
import app.zalviria.QuariDexFeature
import com.rentenia.sdk.appkitcore.domain.exceptions.ConnectionException

class ExperiencesRepository {

    /**
     * All features come first, then the enabled ones; e.g. features [a, b] and enabled [b] give
     * [a/0, b/0, b/1].
     */
    fun getExperiences(): List<ExperienceItem> {
        return AppContainer.appKit.getFeatures().map {
            ExperienceItem(it, 0)
        } + AppContainer.appKit.getEnabledFeatures().map {
            ExperienceItem(it, 1)
        }
    }

    suspend fun registerAudioApp(context: Context, audioAppFeature: String) {
        try {
            val features = AppContainer.appKit.getFeatures()
            // Ids are compared exactly, so any already-known id makes the whole call a no-op.
            if (features.any { it.id == audioAppFeature }) {
                return //already available
            }
            // Ids containing ".play." register through QuariDex. Every other id goes through
            // AudioAppFeature.
            if (audioAppFeature.contains(".play.")) {
                Logger.info("$TAG Using QuariDex to register AudioApp: $audioAppFeature")
                QuariDexFeature.register(context, audioAppFeature)
                val playFeature = QuariDexFeature.requireQuariDex(audioAppFeature)
                val registry = ExperienceHolder.registry
                registry.features.add(playFeature)
                // Publishes a copy of the list, so later additions to features do not change a
                // value collectors already hold.
                registry.featuresFlow.value = registry.features.toList()
            } else {
                Logger.info("$TAG Using RentaNex to register AudioApp: $audioAppFeature")
                AudioAppFeature.register(context, audioAppFeature)
                AudioAppFeature.getFeature(audioAppFeature).also {
                    val registry = ExperienceHolder.registry
                    registry.features.add(it)
                    registry.featuresFlow.value = registry.features.toList()
                }
            }
        } catch (e: ConnectionException) {
            // Connection failures reach the caller unlogged; the next clause logs every other
            // exception before rethrowing it.
            throw e
        } catch (e: Exception) {
            val message = "Failed to register audio app with id: $audioAppFeature"
            Logger.errorWithCause(message, e)
            throw e
        }
    }

    /** Installs a purchased experience: the name ExperiencesIntegrator calls [registerAudioApp] by. */
    suspend fun installExperience(context: Context, featureId: String) = registerAudioApp(context, featureId)

    companion object {
        private const val TAG = "AppKit | ExperiencesRepo |"
    }

}
