/*
 * Runs gatt actions strictly one at a time on a single scheduler worker, each guarded by the only
 * permit of a fair semaphore. The permit is returned by clear(), which runs when any descriptor or
 * characteristic read or write callback emits or errors, or right away when an action returns
 * false.
 */
package com.rentenia.sdk.android.transport.ble.utils

import android.bluetooth.BluetoothGatt

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCharacteristicCallbacks

import java.util.concurrent.Semaphore

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class GattOperationExecutionerInternal(
        characteristicCallbacks: GattCharacteristicCallbacks,
        scheduler: Scheduler = Schedulers.single()
) : GattOperationExecutioner {

    private val worker = scheduler.createWorker()
    /**
     * Since clear() releases only when no permit is free, the count never rises above one.
     */
    private val semaphore = Semaphore(1, true)

    init {
        // Every finished (or failed) gatt operation releases the next scheduled one.
        characteristicCallbacks.also {
            it.descriptorWriteFlowable.subscribe({ clear() }, { clear() })
            it.descriptorReadFlowable.subscribe({ clear() }, { clear() })
            it.characteristicWriteFlowable.subscribe({ clear() }, { clear() })
            it.characteristicReadFlowable.subscribe({ clear() }, { clear() })
        }
    }

    override fun clear() {
        if (semaphore.availablePermits() == 0) {
            SdkLog.d("semaphore clear")
            semaphore.release()
        } else {
            SdkLog.d("semaphore failed to clear")
        }
    }

    override fun scheduleForExecution(gatt: BluetoothGatt, action: BluetoothGatt.() -> Boolean) {
        SdkLog.d("scheduleForExecution")
        worker.schedule {
            SdkLog.d("scheduleForExecution before acquire")
            // Blocks the worker until clear() runs, so later scheduled actions wait behind this
            // one.
            semaphore.acquire()
            SdkLog.d("scheduleForExecution after acquire")
            val result = action(gatt)
            SdkLog.d("scheduleForExecution result is $result")
            // On false, the permit is released right away rather than waiting for a callback.
            if (!result) {
                clear()
            }
        }
    }
}
