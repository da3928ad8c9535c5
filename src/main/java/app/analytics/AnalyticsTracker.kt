package app.analytics

/**
 * Records [TrackingEvent]s. [name] optionally names a timed event that this event finishes or
 * starts; it is handed on unchanged.
 */
interface AnalyticsTracker {
    fun track(event: TrackingEvent, name: String? = null)
}
