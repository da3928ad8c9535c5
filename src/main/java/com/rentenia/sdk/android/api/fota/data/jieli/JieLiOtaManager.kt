/*
 * Adapts the JieLi base OTA manager to a link owned by the SDK. It never opens a connection or
 * GATT itself and always names the device it was built with as the connected one. Every outgoing
 * packet goes to sendDataCallback, which JieLiFotaProvider sets so that the data is written
 * through its transport.
 */
package com.rentenia.sdk.android.api.fota.data.jieli

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.jl_bt_ota.impl.BaseOtaManager as v_2
import com.rentenia.sdk.android.transport.utils.toHex

internal class JieLiOtaManager(
    context: Context,
    private val device: BluetoothDevice
) : v_2(context) {

    /**
     * Null until the provider's subscribeDataTransfer sets it, and reset by releaseCallback. While
     * it is null, outgoing packets are dropped.
     */
    var sendDataCallback: JieLiSendDataCallback? = null

    override fun connectBluetoothDevice(bluetoothDevice: BluetoothDevice?) {
        SdkLog.d("JieLiFotaProvider connectBluetoothDevice")
        // Connecting is owned by the transport, so any attempt by the library to connect throws.
        throw MsdkException("FOTA provider doesn't support connection")
    }

    override fun disconnectBluetoothDevice(bluetoothDevice: BluetoothDevice?) {
        SdkLog.d("JieLiFotaProvider disconnectBluetoothDevice")
    }

    override fun getConnectedBluetoothGatt(): BluetoothGatt {
        SdkLog.w("getConnectedBluetoothGatt")
        throw MsdkException("FOTA provider doesn't support GATT connection")
    }

    override fun getConnectedDevice(): BluetoothDevice {
        return device
    }

    override fun sendDataToDevice(bluetoothDevice: BluetoothDevice?, data: ByteArray?): Boolean {
        SdkLog.d("JieLiFotaProvider sendDataToDevice ${data?.toHex()}")
        sendDataCallback?.sendDataToDevice(bluetoothDevice, data)
        // Reports success at once. Write failures surface later through the provider as Error 101.
        return true
    }
}
