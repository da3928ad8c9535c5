/*
 * Drives the Lorvevel connector through connect and disconnect as Rx Completables subscribed on
 * the Android main thread. Each operation registers a temporary status listener, calls the
 * connector, and finishes when the matching status code arrives. clearListener then removes that
 * listener from the connector's shared listeners set, under a lock on that set. A completed
 * disconnect also clears all listeners and releases linker resources.
 */
package com.rentenia.sdk.android.vendor.lorvevel

import app.lorvevel.control.StatusListener as U_2
import app.lorvevel.control.LorvevelConnector as V_2
import android.annotation.SuppressLint
import app.rx.completableTimeout
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import com.lorvevel.liblinker.constant.UuidTable
import com.lorvevel.sdk.api.device.LorvevelDevice
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.ConnectionUUID
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.IConnectable

class LorvevelConnectionManager(
    private val device: LorvevelDevice,
    private val connector: V_2,
    private val schedulerProvider: SchedulerProvider
) : IConnectable {

    /**
     * Completes at once when the linker already reports this MAC as connected; otherwise nothing
     * is registered or dialled until subscription.
     */
    @SuppressLint("CheckResult")
    override fun connect(service: ConnectionService?): Completable = when {
        isConnected() -> {
            Completable.complete()
        }
        else -> {
            Completable.create { emitter: CompletableEmitter ->

                var holder: U_2? = null

                val listener = object : U_2 {
                    fun onDataReceived(msg: LorvevelBaseMsg?) {
                        SdkLog.d("LorvevelConnectionManager onDataReceived $msg")
                    }

                    override fun onStatusChanged(status: Int) {
                        SdkLog.d("LorvevelConnectionManager onStatusChanged $status emitter is disposed ${emitter.isDisposed}")

                        // Only 1021 (error) and 1012 (complete) end the Completable; other
                        // statuses are logged and leave it waiting.
                        when (status) {
                            // connection failed
                            1021 -> {
                                // A null emitter makes clearListener skip onComplete, so onError
                                // is the only terminal event.
                                clearListener(holder, null)
                                emitter.onError(Exception("Connection error status: $status"))
                            }
                            // connected
                            1012 -> clearListener(holder, emitter)
                        }
                    }
                }

                // Set before registration so the first callback already sees it.
                holder = listener
                connector.registerConnectionListener2(listener)
                SdkLog.w("LorvevelConnectionManager connect ${device.deviceMAC}")

                // A null service falls back to the Lorvevel SPP UUID. Service types other than Gatt
                // or Spp throw MsdkException.
                val serviceUuid = service?.toLorvevelEntity() ?: ConnectionUUID(UuidTable.LORVEVEL_SPP_UUID)
                // Logging-only listener that is installed in the connector's single listener
                // field.
                val l = object : U_2 {
                    override fun onStatusChanged(status: Int) {
                        SdkLog.d("LorvevelConnectionManager connect onDataReceived $status")
                    }

                    fun onDataReceived(msg: LorvevelBaseMsg?) {
                        SdkLog.d("LorvevelConnectionManager connect onDataReceived $msg")
                    }
                }
                connector.logger.d("LorvevelConnector", "function = connect(): ${device.targetAddr}")
                // Because this holds the same lock that clearListener uses, listener removal
                // cannot interleave with replacing the listener and starting connect2.
                synchronized(connector.listeners) {
                    connector.listener = l
                    connector.connect2(device, serviceUuid)
                }
            }.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun isConnected(): Boolean = connector.linker.isConnected(device.deviceMAC)

    /**
     * Does no work here; connector cleanup happens when disconnect completes.
     */
    override fun destroyApi(): Completable = Completable.complete()

    @SuppressLint("CheckResult")
    override fun disconnect(): Completable {
        // Declared outside create so doFinally can reach the listener after completion, a timeout
        // or disposal.
        var holder: U_2? = null
        return Completable.create { emitter: CompletableEmitter ->
            SdkLog.w("LorvevelConnectionManager disconnect ${device.deviceMAC}")

            val listener = object : U_2 {
                override fun onStatusChanged(status: Int) {
                    SdkLog.d("LorvevelConnectionManager disconnect onStatusChanged $status emitter is disposed ${emitter.isDisposed}")

                    // Only 1022 completes; other statuses are ignored until the 5000 ms timeout
                    // applies.
                    when (status) {
                        // disconnected
                        1022 -> {
                            clearListener(holder, emitter)
                        }
                    }
                }

                fun onDataReceived(msg: LorvevelBaseMsg?) {
                    SdkLog.d("LorvevelConnectionManager disconnect onDataReceived $msg")
                }
            }

            holder = listener
            connector.registerConnectionListener2(listener)
            connector.disconnect2()
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .completableTimeout(
                5000L,
                schedulerProvider,
                "Cannot disconnect Lorvevel services"
            )
            .doFinally {
                // A null emitter makes this an unregister only. If the listener is already gone,
                // the contains check makes it a no-op.
                clearListener(holder, null)
            }
            .doOnComplete {
                // release the connector and all of its listeners
                connector.logger.d("LorvevelConnector", "function = destroy()")
                // Because it sits downstream of doFinally, this runs before that cleanup and only
                // on success, so after a timeout the listeners and linker resources stay in place.
                connector.listener = null
                synchronized(connector.listeners) {
                    connector.listeners.clear()
                }
                connector.linker.releaseAllResource()
            }
    }

    /**
     * Either argument may be null to skip its step; the error path passes no emitter so it does
     * not complete.
     */
    private fun clearListener(
        listener: U_2?,
        emitter: CompletableEmitter?
    ) {
        if (listener != null) {
            connector.logger.d("LorvevelConnector", "function = unregisterConnectionListener()")
            synchronized(connector.listeners) {
                if (connector.listeners.contains(listener)) {
                    connector.listeners.remove(listener)
                }
            }
        }
        if (emitter.isEmitPossible()) {
            emitter?.onComplete()
        }
    }

    /**
     * Guards against emitting to a missing or disposed emitter when a late status arrives.
     */
    private fun CompletableEmitter?.isEmitPossible() = this != null && isDisposed.not()

    /**
     * Gatt carries its service with tx and rx values; Spp carries the service alone.
     */
    private fun ConnectionService.toLorvevelEntity(): ConnectionUUID = when (this) {
        is ConnectionService.Gatt -> ConnectionUUID(service, tx, rx)
        is ConnectionService.Spp -> ConnectionUUID(service)
        else -> throw MsdkException("illegal connection service $this")
    }

    companion object {
        /** The completion step of a disconnect: releases the connector and all of its listeners. */
        @JvmStatic
        fun releaseConnector(manager: LorvevelConnectionManager) {
            val connector = manager.connector
            connector.logger.d("LorvevelConnector", "function = destroy()")
            connector.listener = null
            synchronized(connector.listeners) {
                connector.listeners.clear()
            }
            connector.linker.releaseAllResource()
        }
    }

}
