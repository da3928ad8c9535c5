/*
 * Turns classic Bluetooth discovery into an Observable of ScanData for found devices whose RSSI
 * reaches a minimum. On subscription it builds a receiver, stores it in the shared field, starts
 * discovery and registers the receiver for ACTION_FOUND only if discovery started; otherwise it
 * emits an MsdkException. stopScan cancels discovery, then unregisters and clears the stored
 * receiver.
 */
package com.rentenia.sdk.android.bluetooth.scanners

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.rentenia.sdk.android.api.internal.scanner.IScanner
import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog

import javax.inject.Inject

import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableEmitter as r_2

class SppScanner @Inject constructor(
    private val context: Context,
    private val bluetoothAdapter: BluetoothAdapter,
) : IScanner {

    /**
     * The receiver of the latest subscription; stopScan unregisters it and sets it back to null.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    @SuppressLint("MissingPermission")
    override fun startScan(minRssi: Int): p_2<ScanData> {
        return p_2.create { emitter ->
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context, intent: Intent?) {
                    // After disposal, the first broadcast stops discovery and is dropped.
                    if (emitter.isDisposed) {
                        stopScan()
                        return
                    }

                    val action = intent?.action
                    if (intent != null && action != null && action == BluetoothDevice.ACTION_FOUND) {
                        handleDeviceFound(intent, minRssi, emitter)
                    }
                }
            }

            if (bluetoothAdapter.startDiscovery()) {
                context.registerReceiver(broadcastReceiver, IntentFilter(BluetoothDevice.ACTION_FOUND))
            } else {
                emitter.onError(MsdkException("SPP scan failed to start"))
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun stopScan() {
        SdkLog.d("SppScanner stopScan")
        // Discovery is cancelled whether or not a receiver is stored.
        bluetoothAdapter.cancelDiscovery()
        broadcastReceiver?.let {
            context.unregisterReceiver(it)
            broadcastReceiver = null
            SdkLog.d("SppScanner stopScan executed")
        }
    }

    private fun handleDeviceFound(intent: Intent, minRssi: Int, emitter: r_2<ScanData>) {
        // Android 13 (TIRAMISU) adds a typed getParcelableExtra; older versions use the untyped,
        // deprecated form.
        val device: BluetoothDevice? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
        }
        // Without an RSSI extra the value is Short.MIN_VALUE, -32768, which fails any minRssi
        // above that, so such devices are skipped.
        val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
        if (device != null && rssi >= minRssi) {
            emitter.onNext(ScanData(device))
        }
    }
}
