package analytics

import analytics2.AnalyticsReporter
import app.analytics5.AnalyticsSettings
import app.logging.Logger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Turns analytics on only when AnalyticsSettings allows it for this project.
 */
class AnalyticsController(
    private val repository: AnalyticsReporter
) {

    fun enableAnalytics() {
        // When not allowed, neither the preference nor the collection state is touched.
        if (AnalyticsSettings.isAnalyticsEnabled()) {
            // The flag is stored before collection is switched on; apply() writes it
            // asynchronously.
            repository.context.prefs.edit().putBoolean("IS_ANALYTICS_ENABLED", true).apply()
            // The lazy value is cast, so anything other than FirebaseAnalytics throws here.
            val firebaseAnalytics = repository.firebaseLazy.value as FirebaseAnalytics
            // Turns analytics collection on
            firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        } else {
            // A refused enable is only logged as a warning, and the caller is not told.
            val message = "Can't enable analytics as analytics is not allowed for this project."
            Logger.instance.warn(message)
        }
    }

}
