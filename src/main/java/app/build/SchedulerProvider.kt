package app.build

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers as e_2
import io.reactivex.rxjava3.core.Scheduler as B_2

class SchedulerProvider {

    /**
     * Read from e_2.c on every access; nothing is cached here.
     */
    val ioScheduler: B_2
        get() = e_2.io()

    /** The I/O scheduler, as the callers that name it io read it. */
    val io: B_2
        get() = e_2.io()

    fun io(): B_2 = e_2.io()

    fun ioScheduler(): B_2 = e_2.io()

    /** Blocking background work (Bluetooth, files) runs on the I/O pool. */
    fun background(): B_2 = e_2.io()

    fun main(): B_2 = AndroidSchedulers.mainThread()
}
