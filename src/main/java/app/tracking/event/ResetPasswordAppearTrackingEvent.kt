/*
 * A tracking event with a fixed default name, and callers supply its properties map.
 */
package app.tracking.event

import app.analytics.TrackingEvent

internal data class ResetPasswordAppearTrackingEvent(
    override val eventName: String = "Reset Password Appear",
    override val properties: Map<String, Any?>
) : TrackingEvent
