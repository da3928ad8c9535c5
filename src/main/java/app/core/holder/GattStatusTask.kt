package app.core.holder

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import app.constants.GattStatusCodes

/**
 * GattCallbackTask's kinds 0-2 on their own (the roles GattEventCallback posts): the status is
 * turned into its code and the event posted to the controller in wrapper.second (none if null).
 * Kind 0 is a descriptor write (GattStatus), 1 a characteristic write (CharacteristicWrite), 2 a
 * service discovery (ServicesDiscovered, the services grouped by UUID).
 */
class GattStatusTask(val wrapper: TaggedHolder, val payload: Any?, val status: Int, val kind: Int) : Runnable {
    override fun run() {
        val controller = wrapper.second as GattEventListener? ?: return
        val code = GattStatusCodes.fromGattStatus(status)
        @Suppress("UNCHECKED_CAST")
        controller.post(
            when (kind) {
                0 -> GattStatus(code)
                1 -> CharacteristicWrite(code, payload as BluetoothGattCharacteristic)
                else -> ServicesDiscovered(code, (payload as List<BluetoothGattService>).groupBy { it.uuid })
            }
        )
    }
}
