package app.constants

import android.bluetooth.BluetoothGatt

/** A Bluetooth LE connection priority; [value] is the BluetoothGatt constant. */
enum class ConnectionPriority(val value: Int) {
    BALANCED(BluetoothGatt.CONNECTION_PRIORITY_BALANCED),
    HIGH(BluetoothGatt.CONNECTION_PRIORITY_HIGH),
    LOW_POWER(BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER),
}
