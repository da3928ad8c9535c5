/*
 * Keeps an in-memory map from Bluetooth address to device model, which saveConfig fills and
 * getDevice reads. UNKNOWN devices are never stored; known devices are also handed to the config
 * storage.
 */
package com.rentenia.sdk.android.bluetooth.usecase

import android.bluetooth.BluetoothAdapter
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Observable

internal class ScannedDevicesRepositoryImpl(
        private val bluetoothAdapter: BluetoothAdapter,
        private val deviceConfigStorage: DeviceConfigStorage
) : ScannedDevicesRepository {

    /**
     * Holds one entry per address, so a later save for the same address overwrites the earlier
     * model.
     */
    private val scannedConfigs = HashMap<String, DeviceModel>()

    override fun getDevice(bluetoothAddress: String): Device? {
        val model = scannedConfigs[bluetoothAddress]
        if (model == null) {
            return null
        } else {
            SdkLog.d("getDevice($bluetoothAddress) -> ${model.name})")
            return try {
                // Any exception from the adapter lookup, such as one for a malformed address, is
                // logged and turns the result into null.
                val device = bluetoothAdapter.getRemoteDevice(bluetoothAddress)!!
                Device(device, model)
            } catch (e: Exception) {
                SdkLog.e(e)
                null
            }
        }
    }

    /**
     * Emits the given device once, whether or not it was stored.
     */
    override fun saveConfig(device: Device): Observable<Device> {
        return if (device.deviceModel == DeviceModel.UNKNOWN) {
            Observable.just(device)
        } else {
            scannedConfigs[device.bluetoothDevice.address] = device.deviceModel
            deviceConfigStorage.rememberDevice(device.bluetoothDevice.address, device)
            Observable.just(device)
        }
    }

}
