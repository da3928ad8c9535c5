package app.core.holder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.constants.WriteType

/**
 * A characteristic write posted to the GATT handler (the slot `fifth` of [holder]) on Android
 * versions before 13, which take the value and write type on the characteristic itself
 * (WriteCharacteristicRequest). Only kind 0, the write, is created.
 */
class GattTask(
    private val characteristic: BluetoothGattCharacteristic,
    private val value: ByteArray,
    private val writeType: WriteType,
    private val holder: TaggedHolder,
    val kind: Int,
) : Runnable {

    @Suppress("DEPRECATION")
    override fun run() {
        val gatt = holder.third as BluetoothGatt? ?: return
        characteristic.writeType = writeType.value
        characteristic.value = value
        gatt.writeCharacteristic(characteristic)
    }
}
