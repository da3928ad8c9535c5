package It

import app.analytics.TrackingEvent

/**
 * Sent when the test type step's button is tapped (DelegatingLambda kind 0); the properties name
 * the test flow module and the test type. The event name is taken from the class name: nothing in
 * the tree shows the string.
 */
data class TestTypeEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Type",
) : TrackingEvent
