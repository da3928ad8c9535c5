/*
 * Tracking event whose name defaults to the camera permission failure string; callers pass only
 * properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthCameraPermissionFailureTrackingEvent(
    override val eventName: String = "Device Auth Camera Permission Failure",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
