/*
 * Tracking event whose name defaults to the scanning-finish string; callers supply properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthScanningFinishTrackingEvent(
    override val eventName: String = "Device Auth Scanning Finish",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
