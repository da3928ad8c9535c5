package app.events

import app.analytics.TrackingEvent

// The sign-up result step's registration events (authflow/signup/result/SignUpResultPresenter):
// the request starts, succeeds or fails. Each holds the properties its caller builds.

/** The sign-up request is sent. */
data class StartEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Sign Up Start"
}

/** The user was registered. */
data class SuccessEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Sign Up Success"
}

/** Registration failed; the properties carry the error's (FailureErrorProperties). */
data class FailureEvent(override val properties: Map<String, Any?>) : TrackingEvent {
    override val eventName: String get() = "Sign Up Failure"
}
