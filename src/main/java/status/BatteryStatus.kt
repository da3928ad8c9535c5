package status

/**
 * The battery state of one side of a headset (or of a single-unit device): a known level
 * (device.battery.BatteryLevel) or no reading (device.battery.Disconnected).
 */
abstract class BatteryStatus
