package status

/** The status of the connected device; [Ready] once it can be used. */
abstract class DeviceStatus {
    object Ready : DeviceStatus()
}
