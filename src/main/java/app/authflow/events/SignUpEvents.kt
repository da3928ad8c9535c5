package app.authflow.events

import app.analytics.TrackingEvent

// Sign-up events of the auth flow (analytics4/EventTracker). The event names are guessed, in the
// wording of the app's other events.

/** The sign-up flow was started in its variant form (EventTracker variant 11). */
data class SignUpVariantEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Sign Up Variant",
) : TrackingEvent

/** The sign-up flow was started; the properties carry "flow". */
data class SignUpFlowEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Sign Up Flow",
) : TrackingEvent

/** Fields were filled in; "fields" names them. */
data class FieldsEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Fields",
) : TrackingEvent

/** Fields failed validation; "fields" names them. */
data class ValidationFieldsEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Validation Fields",
) : TrackingEvent
