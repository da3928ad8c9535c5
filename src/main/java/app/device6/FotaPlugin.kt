/*
 * Runs a firmware update through the JieLi OTA manager and exposes its progress as a Flow. start
 * resets the retry count, registers a FotaConnectionListener and the manager's own callback, sets
 * the firmware path and hands the current device to the manager. Listeners then push events into
 * progressSubject. release stops pending timers, releases the manager, unregisters the listener,
 * completes the subject and replaces it with a fresh one, so a later start emits on a new subject.
 * scheduleDeviceCheck queues a disconnect followed by a reconnect, held in disposables so that
 * release cancels it.
 */
package app.device6

import android.bluetooth.BluetoothDevice
import bluetooth2.ConnectionManager
import jieli.ota.JieLiOtaManager2
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.plugin.CorePluginFota
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.logger.SdkLog
import com.jieli.bluetooth.impl.rcsp.RCSPController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx3.asFlow

class FotaPlugin(
    val connectionManager: ConnectionManager,
    val rxScope: CoroutineRxScope,
    val otaManager: JieLiOtaManager2,
    val rcspController: RCSPController,
    val schedulerProvider: SchedulerProvider
) : CorePluginFota {
    /**
     * Kept so that release can unregister the same listener that start registered.
     */
    var callback: FotaConnectionListener? = null
    var progressSubject: PublishSubject<FotaProgress> = PublishSubject.create()
    val disposables = CompositeDisposable()

    /**
     * Set by FotaOtaListener when the OTA stops and the device reboots; cleared by release.
     */
    var rebooting = false

    /**
     * Restarts after error 12299; reset by each start and raised by FotaOtaListener.
     */
    var retryCount = 0

    override fun start(path: String, forcedBootloaderSerial: String?): Flow<FotaProgress> {
        retryCount = 0
        val callback = FotaConnectionListener(this)
        this.callback = callback
        otaManager.rcspController.btOperation.registerBluetoothCallback(otaManager.callback)

        otaManager.registerBluetoothCallback(callback)

        otaManager.config.firmwarePath = path
        otaManager.onBtDeviceConnection(rcspController.usingDevice, 1)
        // Captures the subject current at this call; hide keeps collectors from casting back to
        // the subject and pushing events into it.
        val connectionFlow = progressSubject
            .hide()
            .doOnDispose {
                release()
            }
            .asFlow()
        // release runs when collection stops, whether the collector disposes the Rx side or the
        // subject completes.
        return connectionFlow.onCompletion { this@FotaPlugin.release() }
    }

    fun release() {
        SdkLog.w("JieLiFotaPlugin releaseCallback")
        disposables.clear()
        rebooting = false
        otaManager.release()
        otaManager.unregisterBluetoothCallback(callback)
        callback = null
        progressSubject.onComplete()
        // A completed PublishSubject can never emit again, so the next start needs a new one.
        progressSubject = PublishSubject.create()

    }

    fun scheduleDeviceCheck(
        device: BluetoothDevice,
        secondsBefore: Long,
        secondsAfter: Long
    ) {
        // The timer runs on the provider's scheduler and the disconnect runs on the main thread;
        // delay then signals on the provider's scheduler, so the reconnect runs there. A stream
        // error is rethrown as a RuntimeException.
        val disposeTask =
            Completable.timer(secondsBefore, TimeUnit.SECONDS, schedulerProvider.current)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { checkDevice(device, 0) }
                .delay(secondsAfter, TimeUnit.SECONDS, schedulerProvider.current)
                .doOnComplete { checkDevice(device, 1) }
                .subscribe({
                }, { throw RuntimeException(it) })

        // Added to disposables so that release cancels any check still pending.
        disposables.add(disposeTask)
    }

    private fun checkDevice(
        device: BluetoothDevice,
        attempt: Int
    ) {
        // The body of app.device6.DeviceConnectionTask: 0 disconnects the device, any other value connects it.
        if (attempt == 0) otaManager.disconnectBluetoothDevice(device) else otaManager.connectBluetoothDevice(device)
    }
}
