package app.constants

import android.bluetooth.BluetoothGattCharacteristic

/** How a characteristic is written; [value] is the BluetoothGattCharacteristic write type. */
enum class WriteType(val value: Int) {
    DEFAULT(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT),
    NO_RESPONSE(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE),
    SIGNED(BluetoothGattCharacteristic.WRITE_TYPE_SIGNED),
}
