package app.levels

/** A device's state as the name lookup updates it: [deviceName] is null when the name is unknown. */
data class DeviceState(val deviceName: String?)
