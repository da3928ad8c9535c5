package device.battery

/** A battery report of the device: one level for a single device, left and right for earbuds. */
sealed class BatteryEvent
