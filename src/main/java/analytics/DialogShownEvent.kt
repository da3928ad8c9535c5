package analytics

import app.analytics.TrackingEvent

/** Sent when a step of the hearing test shows a dialog; [properties] carry the flow's context. */
data class DialogShownEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Dialog Shown"
}
