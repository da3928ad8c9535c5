package app.scan.model

/** A headset found by the scan (address, shown name, whether it is paired/connected). */
typealias DeviceInfoRecord = app.levels.DeviceInfo
