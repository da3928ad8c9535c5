package events

import app.analytics.TrackingEvent

/** Sent when the user's hearing profile changes (updated or newly verified). */
data class ProfileEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Profile Updated"
}
