package app.tracking

import app.analytics.AnalyticsService
import app.analytics.TrackingEvent
import app.providers.AnalyticsProvider

/**
 * One of a step's event senders; [kind] tells a step's senders apart (the sign-up result step
 * uses 5 to 7 for start, failure and success) and every kind resolves the same analytics service,
 * as tracking.EventLogger does. [runner] sends through it.
 */
class AnalyticsTracker(val kind: Int) {
    val runner = Runner(AnalyticsProvider.instance.analyticsService())

    /** Sends an event; [location] is the optional extra name handed on with it. */
    class Runner(private val service: AnalyticsService) {
        fun trackEvent(event: TrackingEvent, location: String?) = service.trackEvent(event, location)
    }
}
