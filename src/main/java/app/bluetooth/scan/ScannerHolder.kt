/*
 * Pairs a BLE scanner with the callback of the scan ScanCollector last started on it.
 */
package app.bluetooth.scan

import android.bluetooth.le.BluetoothLeScanner

class ScannerHolder(val scanner: BluetoothLeScanner) {
    var activeCallback: BleScanCallback? = null
}
