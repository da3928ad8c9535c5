/*
 * Pairs a Bluetooth device with its optional LE scan record, null by default.
 */
package com.rentenia.sdk.android.api.model.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

data class ScanData(
        val bluetoothDevice: BluetoothDevice,
        val scanRecord: ScanRecord? = null
)
