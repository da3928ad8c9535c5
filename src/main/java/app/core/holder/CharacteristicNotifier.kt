package app.core.holder

import android.bluetooth.BluetoothGattCharacteristic
import app.constants.GattStatusCodes

/**
 * A characteristic read, posted to the controller in wrapper.second as CharacteristicRead (kind 0
 * from the value-carrying callback, 1 from the deprecated one; both alike).
 */
class CharacteristicNotifier(
    val wrapper: TaggedHolder,
    val characteristic: BluetoothGattCharacteristic,
    val value: ByteArray?,
    val status: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        (wrapper.second as DeviceController?)?.post(
            CharacteristicRead(GattStatusCodes.fromGattStatus(status), characteristic, value)
        )
    }
}
