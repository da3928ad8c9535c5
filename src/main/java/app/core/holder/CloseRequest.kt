package app.core.holder

import android.bluetooth.BluetoothGatt
import app.constants.GattConnection
import app.constants.GattState

/**
 * Ends the link of [controller] (kind 0, the only kind built): disconnects and closes its gatt and
 * stops the controller; a connection still waiting in DISCONNECTING is then DISCONNECTED.
 */
class CloseRequest(val controller: DeviceController, val kind: Int) : Runnable {
    override fun run() {
        val connection = controller.callback?.primary as GattConnection?
        val slots = controller.gattCallback
        val gatt = slots.third as BluetoothGatt?
        slots.third = null
        gatt?.disconnect()
        gatt?.close()
        controller.close()
        if (connection?.state == GattState.DISCONNECTING) connection.setState(GattState.DISCONNECTED)
    }
}
