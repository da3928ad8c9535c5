/*
 * Turns raw scanner output into typed scan results. The subclass's getDevice classifies each
 * ScanData, and the result is wrapped as a supported or other result. Known devices are saved to
 * the repository before their result passes on. Disposing the returned stream stops the scanner,
 * and stopScanning does the same directly.
 */
package com.rentenia.sdk.android.bluetooth.usecase

import com.rentenia.sdk.android.api.internal.scanner.IScanner
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.bluetooth.ScanResult
import io.reactivex.rxjava3.core.Observable

internal abstract class ScanningInteractor(
        private val scanner: IScanner,
        private val scannedDevicesRepository: ScannedDevicesRepository
) {

    private fun isKnown(device: Device) = device.deviceModel != DeviceModel.UNKNOWN

    /**
     * Must return DeviceModel.UNKNOWN for unmatched devices; any other model must belong to one of
     * configs, because startScan looks its config up by model with first.
     */
    abstract fun getDevice(scanData: ScanData, configs: List<DeviceConfig>): Device

    fun startScan(configs: List<DeviceConfig>, rssiThreshold: Int = -100): Observable<ScanResult> {
        return scanner.startScan(rssiThreshold)
                .map({ scanData: ScanData ->
                    val device = getDevice(scanData, configs)
                    if (isKnown(device)) {
                        // The config is looked up again by model, so when several configs share a
                        // model the first of them is used; the third argument stays null.
                        ScanResult.SupportedDevice(
                                device.bluetoothDevice,
                                configs.first { it.model == device.deviceModel },
                                null
                        ).let { it to device }
                    } else {
                        ScanResult.OtherDevice(scanData).let { it to device }
                    }
                }).flatMap({ resultToDevice: Pair<ScanResult, Device> ->
                    val device = resultToDevice.second
                    // Only known devices are remembered before their result is emitted
                    if (isKnown(device)) {
                        // saveConfig emits the device, which is mapped back to its result so that
                        // the stream keeps emitting ScanResult.
                        scannedDevicesRepository.saveConfig(device).map {
                            resultToDevice.first
                        }
                    } else {
                        Observable.just(resultToDevice.first)
                    }
                })
                .doOnDispose({ scanner.stopScan() })
    }


    companion object {
        /** The dispose step of a scan: stops the scanner. */
        @JvmStatic
        fun stopScanning(interactor: ScanningInteractor) = interactor.scanner.stopScan()
    }

}
