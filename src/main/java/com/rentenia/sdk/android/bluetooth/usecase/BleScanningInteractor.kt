/*
 * Classifies a BLE scan result by parsing the record of type 0xFF from its raw advertisement bytes
 * and checking that record against each config's BLE matcher in list order. The first config that
 * matches gives the device model. Its BLE config may also derive an address from the record data,
 * and that address then replaces the scanned device.
 */
package com.rentenia.sdk.android.bluetooth.usecase

import android.bluetooth.BluetoothAdapter
import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.bluetooth.scanners.BleScanner
import javax.inject.Inject

internal class BleScanningInteractor @Inject constructor(
        bleScanner: BleScanner,
        scannedDevicesRepository: ScannedDevicesRepository,
        private val bluetoothAdapter: BluetoothAdapter,
        private val advertisementParser: AdvertisementParser
) : ScanningInteractor(bleScanner, scannedDevicesRepository) {

    override fun getDevice(scanData: ScanData, configs: List<DeviceConfig>): Device {
        val scanRecord = scanData.scanRecord
        if (scanRecord != null) {
            val record = with(scanRecord) {
                // getRecord is given the whole advertisement byte array from offset 0; a null
                // record or null record data falls through to the UNKNOWN result.
                advertisementParser.getRecord(bytes!!, 0xFF)
            }
            val data = record?.data
            if (data != null) {
                val config = configs.firstOrNull {
                    it.bleConfig?.match(data, scanRecord) ?: false
                }
                if (config != null) {
                    // A null address keeps the scanned device; otherwise the adapter's device for
                    // that address is used, or the scanned one if that lookup returns null.
                    val address = config.bleConfig?.device(data)
                    return if (address == null) {
                        Device(scanData.bluetoothDevice, config.model)
                    } else {
                        Device(bluetoothAdapter.getRemoteDevice(address) ?: scanData.bluetoothDevice, config.model)
                    }
                }
            }
        }
        // Reached when there is no scan record, no record data or no matching config.
        return Device(scanData.bluetoothDevice, DeviceModel.UNKNOWN)
    }

}
