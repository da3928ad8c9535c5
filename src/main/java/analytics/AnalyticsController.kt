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

    /** Which of the app's analytics use cases over the reporter this instance serves (0 by default). */
    @JvmField
    var kind: Int = 0

    constructor(reporter: AnalyticsReporter, kind: Int) : this(reporter) {
        this.kind = kind
    }

    /** The reporter the events go to; the session state flags live on it. */
    val reporter: AnalyticsReporter
        get() = repository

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

    /**
     * Applies the stored analytics choice on the app's start (app.appstate.RegisterExperiencesCoroutine,
     * before the experiences register): collection is on only when the user opted in
     * (IS_ANALYTICS_ENABLED, stored by [enableAnalytics]; off until then) and the project allows
     * analytics, otherwise off.
     */
    fun initialize() {
        val optedIn = repository.context.prefs.getBoolean("IS_ANALYTICS_ENABLED", false)
        val firebaseAnalytics = repository.firebaseLazy.value as FirebaseAnalytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(optedIn && AnalyticsSettings.isAnalyticsEnabled())
    }
}
