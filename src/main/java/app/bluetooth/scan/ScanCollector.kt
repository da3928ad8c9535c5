/*
 * Suspend body that runs one BLE scan: it wires a BleScanCallback to the given producer scope,
 * records it in the holder, starts scanning, then suspends until the channel closes and runs the
 * StopScanAction built with 9, the holder and the callback.
 */
package app.bluetooth.scan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import app.di8.StopScanAction as ServiceSwitchFactory

class ScanCollector(val holder: ScannerHolder) : suspend (CoroutineScope) -> Unit {

    /** The suspend lambda's built form (GalvozoDiscovery): the completion it is created with is not kept. */
    constructor(holder: ScannerHolder, completion: Continuation<*>?) : this(holder)

    override suspend fun invoke(scope: CoroutineScope) {
        val callback = BleScanCallback(holder.scanner, scope)
        holder.activeCallback = callback
        holder.scanner.startScan(callback)
        val switchFactory = ServiceSwitchFactory(9, holder, callback)
        (scope as ProducerScope<*>).awaitClose { switchFactory() }
    }
}
