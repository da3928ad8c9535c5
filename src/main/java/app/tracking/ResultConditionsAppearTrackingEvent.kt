/*
 * Event named "Result Conditions Appear", whose finishEventName defaults to "Result Conditions
 * Disappear"; callers can override both names.
 */
package app.tracking

import app.analytics.TrackingEvent

data class ResultConditionsAppearTrackingEvent(
    override val eventName: String = "Result Conditions Appear",
    override val properties: Map<String, Any>,
    val finishEventName: String = "Result Conditions Disappear"
) : TrackingEvent {
}
