/*
 * Tracking event whose name defaults to the scanner-appear string; callers supply properties.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthScannerAppearTrackingEvent(
    override val eventName: String = "Device Auth Scanner Appear",
    override val properties: Map<out String?, Any?>,
) : TrackingEvent
