/*
 * Scan event for one result whose scan record had raw bytes.
 */
package app.bluetooth.scan

import android.bluetooth.le.ScanResult

data class Success(val result: ScanResult) : ScanEvent()
