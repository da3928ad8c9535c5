package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default; properties stay private, exposed through getProperties.
 */
data class ResultsDisclaimerAppearTrackingEvent(
    override val eventName: String = "Results Disclaimer Appear",
    private val properties: Map<String, Any>
) : TrackingEvent {

    override fun getProperties() = properties

}
