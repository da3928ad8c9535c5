/*
 * Describes a Bluetooth scan hit as one of two cases: a device matched to a DeviceConfig, whose
 * model comes from that config, or any other device wrapping raw ScanData, whose model is null.
 * Both expose the BluetoothDevice, and toString prints only its address and model.
 */
package com.rentenia.sdk.android.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel

sealed interface ScanResult {

    val bluetoothDevice: BluetoothDevice

    val model: DeviceModel?

    data class SupportedDevice(
        override val bluetoothDevice: BluetoothDevice,
        val deviceConfig: DeviceConfig,
        val advertisementData: ScanRecord?
    ) : ScanResult {

        override val model = deviceConfig.model

        override fun toString(): String {
            return "ExternalResult(bluetoothDevice= " + bluetoothDevice.address + ", model = $model)"
        }
    }

    data class OtherDevice(val data: ScanData) : ScanResult {

        override val model: DeviceModel? = null

        /**
         * Read from the wrapped ScanData on every access rather than stored.
         */
        override val bluetoothDevice: BluetoothDevice
            get() = data.bluetoothDevice

        override fun toString(): String {
            return "GeneralResult(bluetoothDevice= ${bluetoothDevice.address})"
        }
    }
}
