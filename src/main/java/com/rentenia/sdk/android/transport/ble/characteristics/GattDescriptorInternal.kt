/*
 * Snapshot of a Bluetooth GATT descriptor's UUID and value, read once when the object is built.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID

data class GattDescriptorInternal(private val gattDescriptor: BluetoothGattDescriptor) {
    val uuid: UUID = gattDescriptor.uuid
    val value: ByteArray? = gattDescriptor.value

}
