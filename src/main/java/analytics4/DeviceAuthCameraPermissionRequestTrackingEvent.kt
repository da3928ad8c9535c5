package analytics4

import app.analytics.TrackingEvent

/**
 * properties is required; eventName falls back to the default label.
 */
data class DeviceAuthCameraPermissionRequestTrackingEvent(
    override val eventName: String = "Device Auth Camera Permission Request",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent

/** The name under which the profile's event tracker sends this event. */
typealias DeviceAuthCameraPermissionRequestEvent = DeviceAuthCameraPermissionRequestTrackingEvent
