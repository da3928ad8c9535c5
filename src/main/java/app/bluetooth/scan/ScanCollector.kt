package app.bluetooth.scan

import app.coroutines.CoroutineScope
import app.di8.ServiceSwitchFactory
import com.google.common.util.concurrent.n_2

class ScanCollector(val holder: ScannerHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = BleScanCallback(holder.scanner, scope)
        // Recorded on the holder before startScan, so the callback is reachable once results can
        // arrive.
        holder.activeCallback = callback
        holder.scanner.startScan(callback)
        val switchFactory = ServiceSwitchFactory(9, holder, callback)
        n_2.M(scope, switchFactory)
    }
}
