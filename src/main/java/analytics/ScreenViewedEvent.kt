package analytics

import app.analytics.TrackingEvent

/** Sent each time a step of the hearing test is entered; [properties] carry the flow's context. */
data class ScreenViewedEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Screen Viewed"
}
