package app.bluetooth.scan

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.collections.CollectionUtils
import app.coroutines.CoroutineScope
import app.coroutines.ScanChannel

class BleScanCallback(
    val scanner: BluetoothLeScanner,
    val scope: CoroutineScope
) : ScanCallback(), AutoCloseable {
    /**
     * Flush first so pending batched results reach the channel before Stopped.
     */
    override fun close() {
        scanner.flushPendingScanResults(this)
        val scannerScope = scope as ScanChannel
        scannerScope.offer(Stopped)
        // The channel is closed last, after Stopped is queued and scanning has stopped.
        scanner.stopScan(this)
        scannerScope.close(null)
    }

    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        // A null batch is treated as empty.
        for (result in CollectionUtils.toArrayList(results ?: emptyList<ScanResult>())) {
            val scanRecord = result.scanRecord
            if (scanRecord != null && scanRecord.bytes != null) {
                (scope as ScanChannel).offer(Success(result))
            }
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Results without a scan record or raw bytes are dropped, as in the batch path.
        val scanRecord = result.scanRecord ?: return
        val bytes = scanRecord.bytes ?: return
        (scope as ScanChannel).offer(Success(result))
    }

    override fun onScanFailed(errorCode: Int) {
        (scope as ScanChannel).offer(Failure(errorCode))
    }
}
