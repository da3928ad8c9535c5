package device.battery

import level.BatteryLevel

/**
 * Battery event for a device that reports a separate level for each side.
 */
data class DualDevice(
    val leftBatteryLevel: BatteryLevel,
    val rightBatteryLevel: BatteryLevel,
) : BatteryEvent()
