package app.analytics

/**
 * Sends [TrackingEvent]s to the analytics backend. [name] is an optional extra name handed on
 * with the event (for example the name of a timed event that the event finishes).
 */
interface AnalyticsService : AnalyticsTracker {
    fun trackEvent(event: TrackingEvent, name: String?)

    /** Same as [trackEvent]. */
    override fun track(event: TrackingEvent, name: String?) = trackEvent(event, name)
}
