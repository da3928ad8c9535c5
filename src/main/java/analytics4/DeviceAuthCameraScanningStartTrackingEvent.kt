/*
 * Scan-start tracking event that also carries finishEventName, whose default is the same name
 * DeviceAuthScanningFinishTrackingEvent uses.
 */
package analytics4

import app.analytics.TrackingEvent

data class DeviceAuthCameraScanningStartTrackingEvent(
    override val eventName: String = "Device Auth Scanning Start",
    override val properties: Map<out String?, Any?>,
    val finishEventName: String = "Device Auth Scanning Finish",
) : TrackingEvent
