package app.analytics

import analytics2.AnalyticsReporter
import headphone.playback.AnalyticsEvent

/**
 * The [AnalyticsTracker] of the app's start-up (app.appstate.AppInitializer.eventSink): hands each
 * event, under its own name and with its properties, to the app's [AnalyticsReporter], which adds
 * the app state and the headset's data and logs it to the analytics backend. [name] (a timed
 * event) is not used by the reporter.
 */
class ReporterAnalyticsTracker(private val reporter: AnalyticsReporter) : AnalyticsTracker {
    override fun track(event: TrackingEvent, name: String?) {
        val params = LinkedHashMap<String, Any?>()
        for ((key, value) in event.properties) {
            if (key != null) params[key] = value
        }
        reporter.logEvent(AnalyticsEvent(event.eventName, params))
    }
}
