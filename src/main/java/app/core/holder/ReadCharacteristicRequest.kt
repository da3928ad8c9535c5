/*
 * Starts a read of one characteristic on the gatt in the holder's third slot, returning false when
 * none is stored or the read isn't started. It reports request type 1, treats any other read
 * request as the same, and completes on CharacteristicRead.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.constants.DispatchLambda

class ReadCharacteristicRequest(
    val characteristic: BluetoothGattCharacteristic,
    val callback: DispatchLambda,
) : GattRequest(true) {

    val type = 1

    override fun execute(holder: TaggedHolder): Boolean {
        val characteristicUuid = characteristic.uuid
        val gatt = holder.third as BluetoothGatt?
        return gatt?.readCharacteristic(characteristic) ?: false
    }

    override fun callbackFunction(): Function1<*, *> = callback

    override fun requestType(): Int = type

    override fun isSameRequest(other: GattRequest): Boolean =
        other is ReadCharacteristicRequest

    override fun isSameAction(action: ActionCallback): Boolean =
        action is CharacteristicRead
}
