/*
 * A tracking event for a failed reset, where the name defaults and the properties are required.
 */
package app.tracking.event

import app.analytics.TrackingEvent

internal data class ResetPasswordFailureTrackingEvent(
    override val eventName: String = "Reset Password Failure",
    override val properties: Map<String, Any?>
) : TrackingEvent
