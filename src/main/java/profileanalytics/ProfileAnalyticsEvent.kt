package profileanalytics

import app.analytics.TrackingEvent

/**
 * A profile card's tap, tagged with the sending card (module key -> {"sender": card name}): the
 * profile's sender event, as app.tracking.ProfileEventTracker.trackSender sends it.
 */
data class ProfileAnalyticsEvent(override val properties: Map<String, Any>) : TrackingEvent {
    override val eventName: String get() = "Profile Sender"
}
