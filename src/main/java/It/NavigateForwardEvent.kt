package It

import app.analytics.TrackingEvent

/**
 * Sent when the test flow moves on from the test type step (TestTypeSetupStep.navigateForward);
 * the properties name the test flow module. The event name is taken from the class name: nothing
 * in the tree shows the string.
 */
data class NavigateForwardEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Navigate Forward",
) : TrackingEvent
