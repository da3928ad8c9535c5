/*
 * Runs an action once after a delay on a given scheduler; starting again drops the pending run and
 * begins a fresh delay.
 */
package com.rentenia.sdk.android.utils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResettableTimer {
    private var disposable: Disposable? = null

    fun cancel() {
        disposable?.dispose()
    }

    fun start(time: Long, unit: TimeUnit, scheduler: Scheduler, action: Runnable) {
        disposable?.apply {
            if (!isDisposed) {
                cancel()
            }
        }
        // The old handle is replaced, so cancel only affects the latest timer.
        disposable = Completable.timer(time, unit, scheduler)
            .subscribe { action.run() }
    }

    companion object {
        /** The timer's step: runs the action. */
        @JvmStatic
        fun runAction(action: Runnable) = action.run()
    }
}
