package device.battery

import level.BatteryLevel

/**
 * Battery event for a device that reports one level for the whole unit.
 */
data class SingleDevice(
    val batteryLevel: BatteryLevel,
) : BatteryEvent()
