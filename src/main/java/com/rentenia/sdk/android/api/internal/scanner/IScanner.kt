/*
 * Starts a scan lasting the given milliseconds that streams ScanData, and stops it on demand.
 */
package com.rentenia.sdk.android.api.internal.scanner

import com.rentenia.sdk.android.api.model.bluetooth.ScanData
import io.reactivex.rxjava3.core.Observable as p_2

interface IScanner {
    fun startScan(timeInMs: Int): p_2<ScanData>
    fun stopScan()
}
