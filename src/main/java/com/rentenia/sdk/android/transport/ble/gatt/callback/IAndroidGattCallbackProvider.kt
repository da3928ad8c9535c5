package com.rentenia.sdk.android.transport.ble.gatt.callback

import android.bluetooth.BluetoothGattCallback

/**
 * Hands out one GATT callback per device id.
 */
interface IAndroidGattCallbackProvider {

    fun getGattCallback(id: Int): BluetoothGattCallback

    fun removeGattCallback(id: Int)
}
