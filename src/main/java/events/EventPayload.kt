package events

import app.analytics.TrackingEvent

/** Sent when the sign-up details step of the auth flow is shown. */
data class EventPayload(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Sign Up Details Appear"
}
