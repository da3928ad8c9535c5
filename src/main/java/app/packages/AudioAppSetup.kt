package app.packages

import android.content.Context
import app.di12.ExperienceKit
import app.logging.Logger

/**
 * Sets an AI audio app up ([AudioAppFeature.register]; the role the left-out grab-bag RentaNex
 * plays there): one [AudioAppFeature] per featureId in [AudioAppFeature.featureCache], then its
 * dependencies built (setupDependencies builds them once and loads the manifest). The kind is the
 * grab-bag's constructor argument; its callers only create kind 0, this setup.
 */
internal class AudioAppSetup(private val kind: Int) {

    /** Takes the environment and log level from the app kit's configuration. */
    suspend fun initialize(context: Context, featureId: String): AudioAppFeature {
        Logger.info("AAK | RentaNex | Initialize | featureId: $featureId")
        val config = ExperienceKit.controller.getConfigSettings().configHolder.getConfig()
        val cache = AudioAppFeature.featureCache
        // Rechecked under the lock, so two callers never register two features for one id.
        val feature = cache[featureId] ?: synchronized(AudioAppFeature.featureCache) {
            cache.getOrPut(featureId) { AudioAppFeature(featureId, config.environment, config.logLevel) }
        }
        feature.setupDependencies(context)
        return feature
    }

    companion object {
        /** The feature registered for [featureId]; IllegalStateException before [initialize] ran for it. */
        fun requireFeatureKit(featureId: String): AudioAppFeature =
            AudioAppFeature.featureCache[featureId] ?: throw IllegalStateException(
                "AAK | RentaNex | No feature for featureId: $featureId. Did you try to initialize RentaNex first?",
            )
    }
}
