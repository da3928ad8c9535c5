package es

import app.analytics.TrackingEvent

// Event names follow the Appear/Finish/Failure/Viewed wording of the app's other events (guessed).

/** The login flow was shown; [metadata] names the timed event it starts. */
data class LoginFlowShownEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Login Flow Appear",
) : TrackingEvent {
    fun metadata(): String = "Login Flow Disappear"
}

/** The auth flow finished. */
data class FlowFinishedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Auth Flow Finish",
) : TrackingEvent

/** A screen of the auth flow was viewed. */
data class ScreenViewEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Screen Viewed",
) : TrackingEvent

/** Login failed; the properties carry the error. */
data class AuthErrorEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Auth Failure",
) : TrackingEvent
