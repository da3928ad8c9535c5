/*
 * Classifies a classic Bluetooth scan result against the configs. An exact address match is tried
 * first, then a match of the device name among a config's local names. Each step takes the first
 * matching config in list order. A device that fails the filter, matches nothing or throws comes
 * back with model UNKNOWN.
 */
package com.rentenia.sdk.android.bluetooth.usecase

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.bluetooth.scanners.SppScanner
import com.rentenia.sdk.android.logger.SdkLog
import javax.inject.Inject

internal class SppScanningInteractor @Inject constructor(
        sppScanner: SppScanner,
        scannedDevicesRepository: ScannedDevicesRepository
) : ScanningInteractor(sppScanner, scannedDevicesRepository) {

    override fun getDevice(scanData: ScanData, configs: List<DeviceConfig>): Device {
        val bluetoothDevice = scanData.bluetoothDevice
        // Fallback result shared by every path that finds no match.
        val device = Device(bluetoothDevice, DeviceModel.UNKNOWN)

        return try {
            // Reading the type or name may throw; any exception is logged and yields the UNKNOWN
            // device.
            val type = bluetoothDevice.type
            // Only named devices that are neither of unknown type nor LE-only are matched against the configs
            if (type != BluetoothDevice.DEVICE_TYPE_UNKNOWN
                    && type != BluetoothDevice.DEVICE_TYPE_LE
                    && !bluetoothDevice.name.isNullOrEmpty()) {
                // An address match wins over a name match, even if an earlier config lists the
                // device's name.
                configs.firstOrNull { it.classicConfig?.address == bluetoothDevice.address }?.let {
                    Device(bluetoothDevice, it.model)
                } ?: configs.firstOrNull { it.classicConfig?.localNames?.contains(bluetoothDevice.name) ?: false }?.let {
                    Device(bluetoothDevice, it.model)
                } ?: device
            } else {
                device
            }
        } catch (e: Exception) {
            SdkLog.e(e)
            device
        }
    }

}
