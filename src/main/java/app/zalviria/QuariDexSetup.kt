package app.zalviria

import android.content.Context
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.di12.ExperienceKit
import app.logging.Logger2

/**
 * Sets a play-kit feature up ([QuariDexFeature.register]; the role the left-out grab-bag
 * app.synozo.QuariDexManager plays there with initialize4 and setUpFeature): one
 * [QuariDexFeature] per featureId in [QuariDexFeature.instances], its component and model built
 * once, then its manifest loaded.
 */
internal object QuariDexSetup {

    /** Takes the environment and log level from the app kit's configuration. */
    suspend fun initialize4(context: Context, featureId: String): QuariDexFeature {
        Logger2.info("PLK | QuariDex | Initialize | QuariDex version: 0.1.4, \ncommit hash: bcd4461,\nfeatureId: $featureId")
        val config = ExperienceKit.controller.getConfigSettings().configHolder.getConfig()
        return setUpFeature(context, featureId, config.environment, config.logLevel)
    }

    suspend fun setUpFeature(
        context: Context,
        featureId: String,
        environment: Environment2,
        logLevel: LogLevel,
    ): QuariDexFeature {
        val instances = QuariDexFeature.instances
        instances[featureId]?.let { return it }
        // Rechecked under the lock, so two callers never register two features for one id.
        val feature = synchronized(this) {
            instances.getOrPut(featureId) { QuariDexFeature(featureId, environment, logLevel) }
        }
        Logger2.info("PLK | QuariDex | Setting up DI for featureId: $featureId")
        // Setup counts as done only when both are set; a feature with one of them is built again.
        if (feature.component != null && feature.audioModel != null) {
            Logger2.info("PLK | QuariDex | DI already set up for featureId: $featureId")
            return feature
        }
        val component = QuariDexFeatureComponent(context, featureId, environment, logLevel)
        val model = QuariDexFeatureModel(component)
        // Both are assigned before the manifest loads, so a failed load is not set up again.
        feature.component = component
        feature.audioModel = model
        Logger2.info("PLK | QuariDex | DI set up successfully for featureId: $featureId")
        model.loadManifest(featureId)
        return feature
    }
}
