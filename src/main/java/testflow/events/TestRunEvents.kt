package testflow.events

import app.analytics.TrackingEvent

/*
 * Analytics events of one ear's hearing-test run (DallaLinFlowStep), sent through the step's
 * trackers with the run's properties (SDK module, ear number, defaults, ear side and the tracker's
 * test type), and the two property helpers the step uses to build them. Named as the sibling
 * app.analytics.events.TestStartedEvent ("Test Start").
 */

/** The ear's test run finished. */
data class TestCompletedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Complete",
) : TrackingEvent

/** The user quit the test from the pause menu. */
data class TestExitedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Exit",
) : TrackingEvent

/** The test engine failed during the run. */
data class TestFailedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Failure",
) : TrackingEvent

/** The run was paused. */
data class TestPausedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Pause",
) : TrackingEvent

/** The run was resumed from the pause menu. */
data class TestResumedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Resume",
) : TrackingEvent

/** The properties followed by the ear number of the run ("ear_number": 1 or 2). */
fun Map<String, Any?>.withEarNumber(earNumber: Int): Map<String, Any?> = this + ("ear_number" to earNumber)

/** The properties followed by the tracker's own properties (its test type). */
fun Map<String, Any?>.withFlowProperties(flowProperties: Map<String, Any?>): Map<String, Any?> = this + flowProperties
