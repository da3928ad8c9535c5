package app.di8

import app.bluetooth.scan.BleScanCallback
import app.bluetooth.scan.ScannerHolder

/**
 * The scan's stop (the role of the grab-bag ServiceSwitchFactory's kind 9 that ScanCollector runs
 * when its scan flow closes): stops the scan of [holder]'s scanner that [callback] receives.
 */
class StopScanAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val holder: ScannerHolder,
    private val callback: BleScanCallback,
) : () -> Unit {
    override fun invoke() {
        holder.scanner.stopScan(callback)
    }
}
