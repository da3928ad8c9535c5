package tracking

import app.analytics.TrackingEvent

/**
 * The hearing test's headphone-check step was shown (sent on every start of the step); [key] names
 * the event that closes its timing.
 */
data class TestFlowEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphone Check Step Appear",
) : TrackingEvent {
    val key: String get() = "Headphone Check Step Disappear"
}
