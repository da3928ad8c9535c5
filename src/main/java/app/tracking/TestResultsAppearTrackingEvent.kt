/*
 * Event named "Results Appear"; ProfileEventTracker.trackTestType passes its default
 * finishEventName, "Results Disappear", to trackEvent.
 */
package app.tracking

import app.analytics.TrackingEvent

data class TestResultsAppearTrackingEvent(
    override val eventName: String = "Results Appear",
    override val properties: Map<String, Any>,
    val finishEventName: String = "Results Disappear"
) : TrackingEvent {
}
