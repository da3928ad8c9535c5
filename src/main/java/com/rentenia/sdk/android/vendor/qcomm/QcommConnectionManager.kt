/*
 * Connects one classic Bluetooth device through the Qualcomm GAIA client and exposes connect and
 * disconnect as RxJava Completables. The first successful connect sends a connection request for
 * the service's id. After that, every connect sends a reconnection request and waits on state
 * events instead. A subscriber registered on the first subscribed connect keeps
 * isConnectionEstablished current for this device's address and feeds connectionStatePublisher,
 * which reconnect and disconnect watch for their outcome.
 */
package com.rentenia.sdk.android.vendor.qcomm

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionInfo
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionStatus
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber
import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.qualcomm.qti.gaiaclient.core.GaiaClientService as DeviceManager
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.rx.completableTimeout
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.DeviceConnectionException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.IConnectable

class QcommConnectionManager(
    private val context: Context,
    private val device: Device,
    private val requestProvider: QcommRequestProvider,
    private val schedulerProvider: SchedulerProvider
) : IConnectable {

    /**
     * Set only when a connection request completes. Once it is true, every later connect sends the
     * reconnection request, even after a disconnect.
     */
    private var wasEverConnected: Boolean = false
    /**
     * Written by the request listener and by subscriber events for this device. When it is true,
     * connect skips all work.
     */
    @VisibleForTesting
    var isConnectionEstablished: Boolean = false
    private var connectionSubscriber: ConnectionSubscriber? = null
    /**
     * Carries only this device's states. A PublishSubject keeps no history, so a watcher sees only
     * the states emitted after it subscribes.
     */
    @VisibleForTesting
    val connectionStatePublisher = PublishSubject.create<ConnectionState>()

    override fun connect(service: ConnectionService?): Completable {
        SdkLog.d("QcommConnectionManager connect isConnectionEstablished $isConnectionEstablished")

        // Completes at once when connected. Otherwise each subscription reruns the create body,
        // and Completable.create calls onSubscribe before that body, so the state subscriber is
        // registered before any request goes out.
        return when {
            isConnectionEstablished -> Completable.complete()
            // Emitter-driven connect that starts listening to connection state changes on subscribe
            else -> Completable.create { emitter -> connectOrReconnect(service, emitter) }
                .doOnSubscribe { subscribeConnectionStateChanges() }
        }
    }

    private fun connect(emitter: CompletableEmitter, service: ConnectionService?) {
        val stateListener = object : RequestListener<Void?, Void?, ConnectionStatus?> {
            override fun onComplete(aVoid: Void?) {
                SdkLog.d("onComplete connection")
                isConnectionEstablished = true
                wasEverConnected = true
                emitter.onComplete()
            }

            override fun onError(status: ConnectionStatus?) {
                SdkLog.e("QcommConnectionManager connect onError $status")

                // A null result marks the ALREADY_CONNECTED case, which has already completed.
                // IN_PROGRESS and every other status, null included, yield a
                // DeviceConnectionException.
                val connectionError = when (status) {
                    // An already-connected device counts as success, but neither flag is set here.
                    // Only a later CONNECTED event for this address sets isConnectionEstablished.
                    ConnectionStatus.ALREADY_CONNECTED -> {
                        emitter.onComplete()
                        null
                    }

                    ConnectionStatus.IN_PROGRESS -> DeviceConnectionException("Another connection is in progress")
                    else -> DeviceConnectionException("Can't establish connection to ${device.address} with status code $status")
                }

                if (connectionError != null) {
                    isConnectionEstablished = false
                    emitter.onError(connectionError)
                }
            }

            override fun onProgress(aVoid: Void?) {
                SdkLog.d("onProgress connection")
            }
        }

        val serviceId = service?.service

        // Without a service id no request is sent. The MsdkException thrown here is caught by
        // Completable.create and delivered to the subscriber as onError.
        if (serviceId != null) {
            getRequestManager().execute(
                context, requestProvider.provideConnectionRequest(
                    device.address,
                    ConnectionType.CLASSIC,
                    stateListener,
                    serviceId
                )
            )
        } else {
            throw MsdkException("There is no third party service for Qualcomm device: \n $device")
        }
    }

    /**
     * A false wasEverConnected sends the first connection request with the service. A true value
     * ignores the service and reconnects.
     */
    private fun connectOrReconnect(service: ConnectionService?, emitter: CompletableEmitter) {
        when (wasEverConnected) {
            false -> connect(emitter, service)
            else -> reconnect(emitter)
        }
    }

    private fun getRequestManager() = DeviceManager.getRequestManager()

    private fun reconnect(emitter: CompletableEmitter) {
        SdkLog.d("QcommConnectionManager reconnect")

        getRequestManager().execute(
            context, requestProvider.provideReconnectionRequest()
        )

        var subscription: Disposable? = null

        // skip(1) drops the first state emitted after this subscription, and the next state
        // settles the result. CONNECTED completes, any other state errors, and the subscription
        // disposes itself on that item.
        subscription = connectionStatePublisher
            .hide()
            .skip(1)
            .takeUntil { it == ConnectionState.CONNECTED || it == ConnectionState.DISCONNECTED }
            .subscribe({
                subscription?.dispose()
                if (it == ConnectionState.CONNECTED) {
                    emitter.onComplete()
                } else {
                    emitter.onError(DeviceConnectionException("Cannot establish socket connection"))
                }
            }, {
                subscription?.dispose()
                emitter.onError(it)
            })
    }

    private fun subscribeConnectionStateChanges() {
        if (connectionSubscriber != null) {
            return
        }

        connectionSubscriber = object : ConnectionSubscriber {
            override fun onConnectionStateChanged(info: ConnectionInfo?, status: ConnectionState?) {
                SdkLog.d("QcommConnectionManager onConnectionStateChanged ${device} $status")
                // An event counts only when its status is non-null and its info address equals
                // this device's address. Each such state sets the flag to whether it is CONNECTED.
                if (status != null && device.address == (info?.address ?: "")) {
                    isConnectionEstablished = status == ConnectionState.CONNECTED
                    connectionStatePublisher.onNext(status)
                }
            }

            override fun onConnectionError(info: ConnectionInfo?, error: ConnectionStatus?) {
                SdkLog.e("QcommConnectionManager onConnectionError ${info} $error")
                // A connection error for this device is published as DISCONNECTED, so a pending
                // reconnect fails and a pending disconnect completes.
                if (error != null && device.address == (info?.address ?: "")) {
                    isConnectionEstablished = false
                    connectionStatePublisher.onNext(ConnectionState.DISCONNECTED)
                }
            }

            override fun getExecutionType(): ExecutionType = ExecutionType.UI_THREAD

            override fun getSubscription(): SubscriptionTopic = Category.CONNECTION
        }

        // Creates the shared client instance on first use
        if (DeviceManager.instance == null) {
            DeviceManager.instance = DeviceManager(context, 15)
        }
        DeviceManager.getPublicationManager().subscribe(connectionSubscriber!!)
    }

    /**
     * Only logs and completes at once. The registered subscriber and both flags stay as they are.
     */
    override fun destroyApi(): Completable {
        SdkLog.d("QcommConnectionManager destroyApi isConnectionEstablished $isConnectionEstablished")
        return Completable.complete()
    }

    override fun disconnect(): Completable {
        // The disconnection request is sent as soon as disconnect() is called, not when the
        // returned Completable is subscribed.
        getRequestManager().execute(
            context, requestProvider.provideDisconnectionRequest()
        )

        // Completes on the first DISCONNECTED state. completableTimeout gets a 5000 ms limit and
        // the message to use when no such state arrives.
        val disconnectedState = connectionStatePublisher
            .filter { it == ConnectionState.DISCONNECTED }
            .take(1)
            .ignoreElements()
        return completableTimeout(disconnectedState, 5000L, schedulerProvider, "No disconnected state emitted")
    }

    override fun isConnected(): Boolean {
        return isConnectionEstablished
    }

}
