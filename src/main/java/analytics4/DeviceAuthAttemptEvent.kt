/*
 * Tracking event with a fixed default name and caller-supplied properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthAttemptEvent(
    override val eventName: String = "Device Auth Attempt",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
