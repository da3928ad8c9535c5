package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default.
 */
data class ResultConditionsDisappearTrackingEvent(
    override val eventName: String = "Result Conditions Disappear",
    override val properties: Map<String, Any>
) : TrackingEvent {

}
