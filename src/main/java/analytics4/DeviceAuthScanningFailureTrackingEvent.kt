/*
 * Tracking event whose name defaults to the scanning-failure string; callers supply properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthScanningFailureTrackingEvent(
    override val eventName: String = "Device Auth Scanning Failure",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
