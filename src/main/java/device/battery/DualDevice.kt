/*
 * A battery event carrying separate statuses for the left and right units.
 */
package device.battery

import status.BatteryStatus

data class DualDevice(
    val leftBatteryLevel: BatteryStatus,
    val rightBatteryLevel: BatteryStatus,
) : BatteryEvent()
