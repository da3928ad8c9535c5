package app.levels

/** A headset found by the scan or paired before: its Bluetooth address, name and connection. */
data class DeviceInfo(
    val address: String,
    val name: String?,
    val isConnected: Boolean,
) {
    /** A device is identified by its address. */
    val id: String get() = address
}

/** The scanned device under the name the scan screen uses. */
typealias DeviceLevel = DeviceInfo
