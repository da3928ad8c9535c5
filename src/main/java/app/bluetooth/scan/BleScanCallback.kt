/*
 * Turns Android BLE scan callbacks into events on a coroutine producer: the scope it is given is
 * cast to a producer channel, results whose scan record has raw bytes are sent as Success, scan
 * failures as Failure with the error code, and close ends the stream.
 */
package app.bluetooth.scan

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope as ScanChannel

class BleScanCallback(
    val scanner: BluetoothLeScanner,
    val scope: CoroutineScope
) : ScanCallback(), AutoCloseable {
    /**
     * Sends Stopped before closing the channel, since trySend on a closed channel drops the event;
     * the scope must be a ProducerScope or the cast throws.
     */
    override fun close() {
        scanner.flushPendingScanResults(this)
        val scannerScope = scope as ScanChannel<Any>
        scannerScope.trySend(Stopped.INSTANCE)
        scanner.stopScan(this)
        scannerScope.close(null)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        // A null list counts as empty; trySend never suspends, so events are dropped when the
        // channel is closed or full.
        for (result in ArrayList(results ?: emptyList<ScanResult>())) {
            val scanRecord = result.scanRecord
            if (scanRecord != null && scanRecord.bytes != null) {
                (scope as ScanChannel<Any>).trySend(Success(result))
            }
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        val scanRecord = result.scanRecord ?: return
        val bytes = scanRecord.bytes ?: return
        (scope as ScanChannel<Any>).trySend(Success(result))
    }

    override fun onScanFailed(errorCode: Int) {
        (scope as ScanChannel<Any>).trySend(Failure(errorCode))
    }
}
