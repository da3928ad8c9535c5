/*
 * Tracking event with a fixed default name and caller-supplied properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthorizeTrackingEvent(
    override val eventName: String = "Device Authorize",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
