package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default.
 */
data class ResultDetailsLaunchTestTrackingEvent(
    override val eventName: String = "Result Details Launch Test",
    override val properties: Map<String, Any>
) : TrackingEvent {

}
