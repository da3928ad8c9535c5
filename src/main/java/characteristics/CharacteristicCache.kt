package characteristics

import android.bluetooth.BluetoothGattCharacteristic

/**
 * The GATT characteristics of a connected device that its connection writes to and listens on,
 * looked up again at every connection-state change (LowEnergyDevice.updateConnectionState); null
 * while there is no link or the service is missing. [kind] is the value its creator passes
 * (LowEnergyDevice passes 1); no line reads it.
 */
class CharacteristicCache(
    val kind: Int,
) {
    var writeCharacteristic: BluetoothGattCharacteristic? = null

    var notifyCharacteristic: BluetoothGattCharacteristic? = null
}
