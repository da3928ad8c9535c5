/*
 * A battery event carrying the one status of a single-unit device.
 */
package device.battery

import status.BatteryStatus

data class SingleDevice(
    val batteryLevel: BatteryStatus,
) : BatteryEvent()
