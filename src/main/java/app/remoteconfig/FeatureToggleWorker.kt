package app.remoteconfig

import app.logging.Logger2

/**
 * The feature-toggle sync that the Application keeps (BaseApplication sets WhiteLabelApp's
 * featureToggleWorker) and runs at start: the app's flags get their in-app defaults and the
 * published values are fetched and activated, so that AnalyticsSettings reads them.
 */
class FeatureToggleWorker(private val remoteConfigurationFactory: RemoteConfigurationFactory) {

    fun run() {
        try {
            remoteConfigurationFactory.create().fetchAndActivate()
                .addOnFailureListener { Logger2.instance.errorWithCause("Firebase | Remote config not activated", it) }
        } catch (e: Exception) {
            Logger2.instance.errorWithCause("Firebase | Remote config not activated", e)
        }
    }
}
