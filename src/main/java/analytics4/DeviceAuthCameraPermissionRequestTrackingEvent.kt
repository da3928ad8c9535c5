package analytics4

import app.analytics.TrackingEvent

/**
 * properties is required; eventName falls back to the default label.
 */
data class DeviceAuthCameraPermissionRequestTrackingEvent(
    override val eventName: String = "Device Auth Camera Permission Request",
    override val properties: Map<String?, Any?>,
) : TrackingEvent
