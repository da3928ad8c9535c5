package app.profile

import app.analytics.TrackingEvent

// Profile screen events (app.tracking.ProfileEventTracker); the names follow the SDK's "Profile ..." events.

data class SenderTrackingEvent(
    override val eventName: String = "Profile Sender",
    override val properties: Map<String, Any>,
) : TrackingEvent

data class FlowTrackingEvent(
    override val eventName: String = "Profile Flow",
    override val properties: Map<String, Any>,
) : TrackingEvent

data class ShowEarTrackingEvent(
    override val eventName: String = "Profile Show Ear",
    override val properties: Map<String, Any>,
) : TrackingEvent

data class ToggleTrackingEvent(
    override val eventName: String = "Profile Toggle",
    override val properties: Map<String, Any>,
) : TrackingEvent
