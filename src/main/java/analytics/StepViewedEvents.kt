package analytics

import app.analytics.TrackingEvent

/** A hearing-test step was shown (sent on every resume). */
data class StepViewedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Step Viewed",
) : TrackingEvent

/** A push-to-test step was shown; [extras] goes along as the event's extra name. */
data class PttStepViewedEvent(
    override val properties: Map<String, Any?>,
    private val extraName: String? = null,
    override val eventName: String = "PTT Step Viewed",
) : TrackingEvent {
    fun extras(): String? = extraName
}
