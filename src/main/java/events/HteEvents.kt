package events

import app.analytics.TrackingEvent

/*
 * Analytics events of the practice run of the hearing test (practice/PracticeTestStep), each
 * holding the property map the step builds (the SDK module entry and the tracker's test type).
 */

/** The practice run's content was bound and the test engine starts. */
data class HteStartEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Practice Start",
) : TrackingEvent

/** The user skipped the practice. */
data class PermissionSkippedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Practice Skip",
) : TrackingEvent

/** The test engine failed during the practice. */
data class HteFailureEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Practice Failure",
) : TrackingEvent

/**
 * The practice step was left; [screenName] goes along as the event's extra name (the step tracks
 * it with it, unlike its other events).
 */
data class HteExitEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Practice Exit",
) : TrackingEvent {
    val screenName: String get() = "Practice"
}
