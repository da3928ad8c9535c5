package events

import app.analytics.TrackingEvent

/*
 * Analytics events of the hearing test's headphone set-up step.
 */

/** The headphone set-up step was shown; [priority] names the event that closes its timing. */
data class StepShownEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphone Setup Step Appear",
) : TrackingEvent {
    val priority: String get() = "Headphone Setup Step Disappear"
}

/** The user asked for headphones to be set up (connected or chosen). */
data class HeadphonesRequestedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphones Requested",
) : TrackingEvent

/** Setting up the headphones failed; the properties carry the error's. */
data class HeadphonesErrorEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphones Error",
) : TrackingEvent

/** The headphone selection was confirmed (whether a headphone was picked: "calibrated"). */
data class CalibrationContinuation(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphones Selected",
) : TrackingEvent

/** The selection was left without a headphone (the calibration notice was shown). */
data class SavePresetContinuation(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Headphones Skipped",
) : TrackingEvent
