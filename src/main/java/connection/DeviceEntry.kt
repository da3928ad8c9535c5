package connection

/** One open device link kept by [ConnectionManager] (per device address); it can be closed. */
interface DeviceEntry {
    fun disconnect()
}
