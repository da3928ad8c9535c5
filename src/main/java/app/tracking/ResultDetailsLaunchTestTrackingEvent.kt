package app.tracking

import app.analytics.TrackingEvent

/**
 * eventName is only a default; properties stay private, exposed through getProperties.
 */
data class ResultDetailsLaunchTestTrackingEvent(
    override val eventName: String = "Result Details Launch Test",
    private val properties: Map<String, Any>
) : TrackingEvent {

    override fun getProperties() = properties

}
