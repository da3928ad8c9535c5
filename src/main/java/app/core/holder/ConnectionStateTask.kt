package app.core.holder

import android.bluetooth.BluetoothProfile
import app.constants.GattConnection
import app.constants.GattStatusCodes

/**
 * Kind 0: the link state changed to [value]. Once connected the controller starts running its
 * queue and the connection goes on to discover the services; a lost link ends the connection.
 * Kind 1: the MTU [value] was negotiated, posted as MtuChanged.
 */
class ConnectionStateTask(val wrapper: TaggedHolder, val value: Int, val status: Int, val kind: Int) : Runnable {
    override fun run() {
        val controller = wrapper.second as DeviceController? ?: return
        if (kind == 1) {
            controller.post(MtuChanged(GattStatusCodes.fromGattStatus(status), value))
            return
        }
        val connection = controller.callback?.primary as GattConnection?
        if (value == BluetoothProfile.STATE_CONNECTED) {
            controller.ready = true
            connection?.onConnected()
            controller.processNext()
        } else if (value == BluetoothProfile.STATE_DISCONNECTED) {
            controller.ready = false
            connection?.onLinkLost()
        }
    }
}
