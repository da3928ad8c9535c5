/*
 * Delivers one characteristic value to the DeviceController in the holder's second slot, doing
 * nothing when that slot is null. Kind 0 asserts the value is non-null and throws otherwise; any
 * other kind silently drops a null value.
 */
package app.core.holder

import android.bluetooth.BluetoothGattCharacteristic

class CharacteristicValueTask(
    val gatt: TaggedHolder,
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val controller = gatt.second as DeviceController?
                if (controller != null) {
                    controller.onCharacteristicRead(characteristic, value!!)
                }
            }
            else -> {
                val controller = gatt.second as DeviceController?
                if (controller != null && value != null) {
                    controller.onCharacteristicRead(characteristic, value)
                }
            }
        }
    }
}
