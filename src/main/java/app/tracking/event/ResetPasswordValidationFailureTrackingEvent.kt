/*
 * A tracking event for a reset rejected by validation, where the name defaults and the properties
 * are required.
 */
package app.tracking.event

import app.analytics.TrackingEvent

internal data class ResetPasswordValidationFailureTrackingEvent(
    override val eventName: String = "Reset Password Validation Failure",
    override val properties: Map<String, Any?>
) : TrackingEvent
