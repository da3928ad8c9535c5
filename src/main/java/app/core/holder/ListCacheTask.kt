package app.core.holder

import android.bluetooth.BluetoothDevice
import android.content.Context

/**
 * Opens the GATT link of [controller] (kind 0, the only kind built), on the controller's thread:
 * the callbacks post to the controller's handler, and [autoConnect] is passed to connectGatt.
 */
class ListCacheTask(val kind: Int, val controller: DeviceController, val context: Context, val autoConnect: Boolean) : Runnable {
    override fun run() {
        val slots = controller.gattCallback
        slots.fourth = controller.handler
        val device = slots.first as BluetoothDevice
        slots.third = device.connectGatt(context, autoConnect, GattEventCallback(slots), BluetoothDevice.TRANSPORT_LE)
    }
}
