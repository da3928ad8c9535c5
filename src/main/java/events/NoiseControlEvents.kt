package events

import app.analytics.TrackingEvent

/** The noise-control sheet's selection was confirmed (NoiseControlFragment, DismissAction). */
object NoiseControlConfirmedEvent : TrackingEvent {
    override val properties: Map<String, Any?> = emptyMap()
    override val eventName: String = "Noise Control Confirmed"
}
