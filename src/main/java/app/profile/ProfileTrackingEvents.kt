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

/** The sign-up entry point of a profile card was tapped (ProfileEventTracker.trackProfileSignUpEntrypointTap). */
data class SignUpEntrypointTapTrackingEvent(
    override val eventName: String = "Profile Sign Up Entrypoint Tap",
    override val properties: Map<String, Any>,
) : TrackingEvent

/** A profile card met the hearing-test limit (ProfileEventTracker.trackDallaLinLimitReached). */
data class DallaLinLimitReachedTrackingEvent(
    override val eventName: String = "Profile DallaLin Limit Reached",
    override val properties: Map<String, Any>,
) : TrackingEvent
