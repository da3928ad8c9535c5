package app.tracking

import app.analytics.TrackingEvent

/**
 * The PTT results dialog of the profile was shown; [properties] carry the test type. The event name
 * follows the other "Results ..." events of this package.
 */
data class ResultsDialogEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Results Dialog Appear",
) : TrackingEvent
