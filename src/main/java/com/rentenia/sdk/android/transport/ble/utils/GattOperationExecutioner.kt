/*
 * Contract for scheduling actions on a BluetoothGatt, plus a clear operation.
 */
package com.rentenia.sdk.android.transport.ble.utils

import android.bluetooth.BluetoothGatt

interface GattOperationExecutioner {

    fun scheduleForExecution(gatt: BluetoothGatt, action: BluetoothGatt.() -> Boolean)

    fun clear()
}
