package app.device

import app.gesture3.RemoteStateStore
import ble.DeviceBleManager

/**
 * Access to the bound headset's capabilities for readers outside its session (core4.ServiceLocator):
 * `holder.current()` is a snapshot of the device the app kit has bound (ble.DeviceBleManager).
 */
object DeviceInfoContinuation {

    @JvmField
    val holder = Holder()

    class Holder {
        /** The bound device's capabilities now; all null while no device is bound. */
        fun current(): Current {
            val device = try {
                DeviceBleManager.getInstance()
            } catch (e: IllegalStateException) {
                null
            }
            return Current(device?.capabilities?.get(RemoteStateStore::class.java) as? RemoteStateStore)
        }
    }

    /** The head-gesture (remote state) store of the bound device, if it has one. */
    class Current(@JvmField val store: RemoteStateStore?)
}
