/*
 * Runs a firmware update through the JieLi OTA library over an already open transport and reports
 * it as an Rx stream of FotaStatus. startUpdate links transport input to the manager and routes
 * the manager's outgoing bytes back through the transport. It then registers a connection callback
 * and reports the device as connected, which starts the mandatory-update query and the upgrade.
 * Upgrade callbacks push Started, Progress, DeviceRebooting and Error onto fotaStateSubject. Once
 * onStopOTA sets isRebooting, the next connection state that is not DISCONNECTED emits Completed.
 * releaseCallback is the shared teardown: it clears subscriptions, unregisters callbacks,
 * completes the subject and replaces it so that a later startUpdate gets a fresh stream.
 */
package com.rentenia.sdk.android.api.fota.data.jieli

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.rentenia.sdk.android.transport.utils.toHex
import com.jieli.jl_bt_ota.interfaces.OtaBluetoothCallback
import com.jieli.jl_bt_ota.interfaces.OtaResultCallback
import com.jieli.jl_bt_ota.interfaces.OtaUpgradeCallback
import com.jieli.jl_bt_ota.model.OtaConfig
import com.jieli.jl_bt_ota.model.OtaError
import com.jieli.jl_bt_ota.model.MandatoryUpdateResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
internal class JieLiFotaProvider(
    transport: ITransport<ByteArray>,
    private val connectionStateObservable: Observable<ConnectionState>,
    private val otaManager: JieLiOtaManager,
    private val device: BluetoothDevice,
    internal val schedulerProvider: SchedulerProvider
) : IFotaProvider {

    /**
     * Set by onStopOTA. While false, disconnects are passed to the manager; once true, the next
     * reconnect counts as completion and a state error counts as failure. releaseCallback resets
     * it.
     */
    private var isRebooting = false
    /**
     * Kept so that releaseCallback can unregister the same instance that startUpdate registered.
     */
    private var otaCallback: OtaBluetoothCallback? = null

    /**
     * Replaced by releaseCallback right after completing it, because a completed PublishSubject
     * drops later items. A stream returned earlier stays bound to the old subject and completes.
     */
    @VisibleForTesting
    var fotaStateSubject: PublishSubject<FotaStatus> = PublishSubject.create()

    /**
     * Emits only after onCancelOTA has torn everything down, which lets cancel() finish.
     */
    private val cancelFotaSubject = PublishSubject.create<Unit>()

    private var transport = transport
    /**
     * Holds the transport listener and every pending send, so that teardown stops them all at
     * once.
     */
    internal var connectionDisposable = CompositeDisposable()

    override fun startUpdate(fotaSettings: FotaSettings): Observable<FotaStatus> {
        // Drops subscriptions left from an earlier run before new ones are added, so incoming
        // bytes are not fed to the manager twice.
        connectionDisposable.clear()
        subscribeDataTransfer()
        subscribeConnectionStateChanges()

        otaCallback = object : OtaBluetoothCallback {
            override fun onConnection(p0: BluetoothDevice?, resultCode: Int) {
                // 1 is the same value that startUpdate passes below to report the connection. The
                // isOTA check stops a second query and start while an upgrade is already running.
                if (resultCode == 1) {
                    if (!otaManager.isOTA) {
                        queryMandatoryUpdate()
                        startInternalUpdate()
                    }
                } else {
                    // Any other code, including the 0 sent when the device disconnects, ends the
                    // run with that code as the error.
                    fotaStateSubject.onNext(FotaStatus.Error(resultCode, "Connection failed during FOTA"))
                    releaseCallback()
                }
            }
        }

        otaManager.registerBluetoothCallback(otaCallback)
        val settings = OtaConfig()
        settings.firmwarePath = fotaSettings.sourceType.path
        settings.mtu = 509
        otaManager.configure(settings)
        // Reports the device as connected only after the callback, data path and config are in
        // place, because this call can reach onConnection and start the upgrade.
        otaManager.onBtDeviceConnection(device, 1)
        // hide() stops callers from pushing into the subject. Disposing the stream tears down the
        // whole run.
        return fotaStateSubject.hide().doOnDispose { releaseCallback() }
    }

    override fun commit(integer: Int?): Observable<FotaStatus> {
        SdkLog.d("JieLiFotaProvider commit")
        // This provider finishes on reconnect after reboot, so it has no separate commit step.
        return Observable.error(MsdkException("Commit is not supported for this provider"))
    }

    private fun queryMandatoryUpdate() {
        otaManager.queryMandatoryUpdate(object : OtaResultCallback<MandatoryUpdateResponse?> {
            override fun onSuccess(response: MandatoryUpdateResponse?) {
                SdkLog.d("onSuccess $response")
            }

            override fun onError(otaError: OtaError?) {
                SdkLog.d("onError $otaError")
                if (otaError != null) {
                    // A null error or code 0 with subCode 0 is only logged. For example, code 0
                    // with subCode 3 still emits an Error carrying code 0.
                    if (otaError.code != 0 || otaError.subCode != 0) {
                        connectionDisposable.clear()
                        fotaStateSubject.onNext(FotaStatus.Error(otaError.code, "${otaError.code} ${otaError.description}"))
                    }
                }
            }
        })
    }

    private fun releaseCallback() {
        SdkLog.d("JieLi releaseCallback")
        connectionDisposable.clear()
        isRebooting = false
        otaManager.unregisterBluetoothCallback(otaCallback)
        otaManager.sendDataCallback = null
        otaCallback = null
        // Completes before replacing, so current subscribers end and the next run starts clean.
        fotaStateSubject.onComplete()
        fotaStateSubject = PublishSubject.create()
    }

    private fun startInternalUpdate() {
        otaManager.startOTA(object : OtaUpgradeCallback {
            override fun onNeedReconnect(p0: String?, p1: Boolean) {
                SdkLog.d("JieLiFotaProvider onNeedReconnect $p0 $p1")
            }

            override fun onStopOTA() {
                // The flag is set before the emit so that connection events from the reboot are
                // read as completion, not as a failed link.
                isRebooting = true
                SdkLog.d("JieLiFotaProvider onStopOTA")
                fotaStateSubject.onNext(FotaStatus.DeviceRebooting)
            }

            override fun onStartOTA() {
                SdkLog.d("JieLiFotaProvider onStartOTA")
                fotaStateSubject.onNext(FotaStatus.Started)
            }

            override fun onProgress(p0: Int, p1: Float) {
                SdkLog.d("JieLiFotaProvider onStartOTA $p0 $p1")
                // Only the float argument is forwarded as progress.
                fotaStateSubject.onNext(FotaStatus.Progress(p1))
            }

            override fun onError(otaError: OtaError?) {
                SdkLog.d("JieLiFotaProvider onError $otaError")
                otaError?.apply {
                    val errorReason = "$subCode $description"
                    fotaStateSubject.onNext(FotaStatus.Error(code, errorReason))
                }
                // Runs even for a null error. The stream then completes without an Error item.
                releaseCallback()
            }

            override fun onCancelOTA() {
                // Teardown happens before the cancel signal, so cancel() completes only after
                // callbacks are released.
                releaseCallback()
                SdkLog.d("JieLiFotaProvider onCancelOTA")
                cancelFotaSubject.onNext(Unit)
            }
        })
    }

    private fun subscribeConnectionStateChanges() {
        connectionStateObservable
            .skip(1) // Ignore the initial connection state value
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({ connectionState ->
                if (connectionState == ConnectionState.DISCONNECTED) {
                    // A drop before the reboot phase is passed to the manager with status 0.
                    if (!isRebooting) {
                        otaManager.onBtDeviceConnection(device, 0)
                    }
                } else {
                    // After a reboot, any state other than DISCONNECTED means the device came
                    // back, so the update counts as done.
                    if (isRebooting) {
                        fotaStateSubject.onNext(FotaStatus.Completed)
                        releaseCallback()
                    }
                }
            }) { t ->
                SdkLog.e("Problem in getting state", t)
                // Before the reboot phase a state error is only logged. During reboot it fails the
                // run with code 202.
                if (isRebooting) {
                    fotaStateSubject.onNext(FotaStatus.Error(202, "Problem in getting connection state"))
                    releaseCallback()
                }
            }
    }

    private fun subscribeDataTransfer() {
        connectionDisposable.add(transport.observeIncomingData()
            .observeOn(schedulerProvider.ioScheduler)
            .subscribe({ data ->
                SdkLog.d("JieLiFotaProvider onReceiveDeviceData ${data.toHex()}")
                // Every byte from the transport goes to the manager, which parses the OTA protocol
                // replies.
                otaManager.onReceiveDeviceData(device, data)
            }, { throwable ->
                throwable.printStackTrace()
            }))

        // JieLiOtaManager.sendDataToDevice forwards each outgoing packet here.
        otaManager.sendDataCallback = object : JieLiSendDataCallback {
            override fun sendDataToDevice(bluetoothDevice: BluetoothDevice?, data: ByteArray?) {
                // Null data is skipped.
                data?.let {
                    // Each send is tracked so that teardown cancels pending writes. A failure
                    // emits Error 101 but does not end the stream.
                    connectionDisposable.add(transport.sendData(data).subscribeOn(schedulerProvider.ioScheduler)
                        .subscribe({
                            // Intentional empty
                        }, { e ->
                            fotaStateSubject.onNext(FotaStatus.Error(101, e.message ?: "Can't send the data"))
                        }))
                }
            }

        }
    }

    override fun checkLastFotaStatus(): Single<LastFOTAStatus> {
        // The outcome of an earlier update is not kept, so the result is always UNKNOWN.
        return Single.just(LastFOTAStatus.UNKNOWN)
    }

    override fun cancel(): Completable {
        // Subscribing asks the manager to cancel. The Completable completes on the first
        // onCancelOTA signal, or after 10 s because the timeout error is swallowed into an empty
        // completion. Callers therefore cannot tell a confirmed cancel from a timeout.
        return cancelFotaSubject.hide()
            .doOnSubscribe {
                SdkLog.d("JieLiFotaProvider cancel")
                otaManager.cancelOTA()
            }.timeout(10000, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .onErrorResumeNext { _: Throwable -> Observable.empty() }
            .take(1).ignoreElements()
    }

    /**
     * The lambdas of [subscribeDataTransfer], [subscribeConnectionStateChanges] and [cancel], as
     * static calls (see JieLiFotaCallback).
     */
    companion object {
        /** The dispose step of the FOTA state stream: releases the provider's callback. */
        @JvmStatic
        fun releaseProviderCallback(provider: JieLiFotaProvider) = provider.releaseCallback()

        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `upgradeSuccess$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            // Like each backtick helper below, it just applies fn to value and discards the
            // result.
            fn(value)
        }

        @JvmStatic
        fun `subscribeDataTransfer$lambda$1`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `onConnectionError$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `onConnectionStateChange$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `cancel$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `onEvent$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        /**
         * Performs the same step as the transport consumer in subscribeDataTransfer.
         */
        @JvmStatic
        fun onDeviceDataReceived(provider: JieLiFotaProvider, data: ByteArray) {
            SdkLog.d("JieLiFotaProvider onReceiveDeviceData ${data.toHex()}")
            provider.otaManager.onReceiveDeviceData(provider.device, data)
        }

        /**
         * Applies the same rules as subscribeConnectionStateChanges: pass the drop to the manager
         * before reboot, complete on reconnect after it.
         */
        @JvmStatic
        fun handleConnectionState(provider: JieLiFotaProvider, connectionState: ConnectionState) {
            if (connectionState == ConnectionState.DISCONNECTED) {
                if (!provider.isRebooting) {
                    provider.otaManager.onBtDeviceConnection(provider.device, 0)
                }
            } else {
                if (provider.isRebooting) {
                    provider.fotaStateSubject.onNext(FotaStatus.Completed)
                    provider.releaseCallback()
                }
            }
        }

        /**
         * Matches the error branch of subscribeConnectionStateChanges and reports 202 only during
         * reboot.
         */
        @JvmStatic
        fun handleConnectionError(provider: JieLiFotaProvider, t: Throwable) {
            SdkLog.e("Problem in getting state", t)
            if (provider.isRebooting) {
                provider.fotaStateSubject.onNext(FotaStatus.Error(202, "Problem in getting connection state"))
                provider.releaseCallback()
            }
        }

        /**
         * Performs the same step as cancel's doOnSubscribe.
         */
        @JvmStatic
        fun cancelOtaRequest(provider: JieLiFotaProvider, disposable: Disposable) {
            SdkLog.d("JieLiFotaProvider cancel")
            provider.otaManager.cancelOTA()
        }

        /**
         * Matches the send-failure branch in subscribeDataTransfer.
         */
        @JvmStatic
        fun handleSendDataError(provider: JieLiFotaProvider, e: Throwable) {
            provider.fotaStateSubject.onNext(FotaStatus.Error(101, e.message ?: "Can't send the data"))
        }
    }
}
