package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default.
 */
data class TestResultsDisappearTrackingEvent(
    override val eventName: String = "Results Disappear",
    override val properties: Map<String, Any>
) : TrackingEvent {

}
