/*
 * Wraps the platform BLE scanner in an Observable that emits ScanData for each result at or above
 * a minimum RSSI. Subscribing creates a callback, stores it in the shared field and starts the
 * scan, while stopScan uses that field to stop and flush the scan, then clears it. Scan failures
 * arrive as an MsdkException error.
 */
package com.rentenia.sdk.android.bluetooth.scanners

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

import com.rentenia.sdk.android.api.internal.scanner.IScanner
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog

import javax.inject.Inject

import io.reactivex.rxjava3.core.Observable as p_2

class BleScanner @Inject constructor(
    private val bluetoothAdapter: BluetoothAdapter,
) : IScanner {

    /**
     * Holds the callback of the latest subscription; a second startScan replaces it, and stopScan
     * stops only that one.
     */
    private var scanCallback: ScanCallback? = null

    @SuppressLint("MissingPermission")
    override fun startScan(minRssi: Int): p_2<ScanData> {

        return p_2.create { emitter ->

            scanCallback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                    // Scanning stops lazily, on the first result that arrives after the subscriber
                    // disposes.
                    if (emitter.isDisposed) {
                        stopScan()
                    }

                    if (result != null) {
                        if (result.rssi >= minRssi) {
                            emitter.onNext(ScanData(result.device, result.scanRecord))
                        }
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    emitter.onError(MsdkException("BLE scan failed with error code $errorCode"))
                }
            }

            bluetoothAdapter.bluetoothLeScanner.startScan(scanCallback)
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        SdkLog.d("BleScanner stopScan")
        if (scanCallback == null) return

        bluetoothAdapter.bluetoothLeScanner.apply {
            stopScan(scanCallback)
            flushPendingScanResults(scanCallback)
        }
        scanCallback = null
        SdkLog.d("BleScanner stopScan executed")
    }
}
