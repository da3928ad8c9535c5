package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default.
 */
data class ResultsDisclaimerAppearTrackingEvent(
    override val eventName: String = "Results Disclaimer Appear",
    override val properties: Map<String, Any>
) : TrackingEvent {

}
