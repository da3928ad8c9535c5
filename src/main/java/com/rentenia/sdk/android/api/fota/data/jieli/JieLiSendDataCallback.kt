package com.rentenia.sdk.android.api.fota.data.jieli

import android.bluetooth.BluetoothDevice

/**
 * Where JieLiOtaManager hands the bytes the JieLi library wants to send to the device.
 */
internal interface JieLiSendDataCallback {
    fun sendDataToDevice(bluetoothDevice: BluetoothDevice?, data: ByteArray?)
}
