package app.analytics

/** Sent when the sign-up terms step of the auth flow is shown (as the details step sends its own). */
data class AuthFlowEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Sign Up Terms Appear"
}
