/*
 * A tracking event for a password reset, where the properties are required and the name has a
 * default.
 */
package app.tracking.event

import app.analytics.TrackingEvent

internal data class ResetPasswordTrackingEvent(
    override val eventName: String = "Reset Password",
    override val properties: Map<String, Any?>
) : TrackingEvent
