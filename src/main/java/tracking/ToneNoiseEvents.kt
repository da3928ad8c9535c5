package tracking

import app.analytics.TrackingEvent

/*
 * Analytics events of the tone-noise adjust step (testflow/toneNoise/ToneNoiseAdjustStep), each
 * holding the property map the step builds (the SDK module entry and the tracker's test type).
 */

/** The step started. */
data class StepStartedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Tone Noise Adjust Start",
) : TrackingEvent

/** The hearing-test engine could not start playing for the step. */
data class HteStartFailedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "HTE Start Failed",
) : TrackingEvent
