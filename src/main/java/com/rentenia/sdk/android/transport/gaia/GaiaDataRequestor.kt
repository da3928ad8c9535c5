/*
 * Connects the SDK's data-requestor contract to the GAIA client. writeData wraps outgoing bytes in
 * a DataRequest and hands it to QualcommManager. Incoming RPC responses reach a subscriber
 * registered for the RENTENIA category and are pushed into a subject that observeData exposes.
 * init must run before any responses flow. The socket-state stream emits a single true, and clear
 * does nothing.
 */
package com.rentenia.sdk.android.transport.gaia

import com.qualcomm.qti.gaiaclient.core.publications.core.ExecutionType
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscription as SubscriptionTopic
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import com.rentenia.sdk.android.transport.utils.printGaiaRpc
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.publications.qtil.QTILCategory as Category
import com.qualcomm.qti.gaiaclient.core.data.Reason as ErrorCode
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.RenteniaSubscriber as BragiSubscriber
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DataRequest
import io.reactivex.rxjava3.core.Observable as EventStream
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Writes go out as DataRequest; responses arrive through a RENTENIA subscriber run on the UI thread.
 */
internal class GaiaDataRequestor(private val qcommManager: QualcommManager) : IDataRequestor {

    /**
     * A PublishSubject delivers only to observers subscribed at the moment of emission, so
     * responses that arrive before anyone subscribes to observeData are not replayed.
     */
    private val responseBytesSubject = PublishSubject.create<ByteArray>()
    private lateinit var renteniaSubscriber: BragiSubscriber

    override fun clear() {
    }

    override val socketConnectionStateObservable: EventStream<Boolean> get() {
        return EventStream.just(true)
    }

    override fun init(reconnectOnlySocket: Boolean) {
        // The guard builds the subscriber once, so repeated init calls hand the same instance to
        // subscribe.
        if (!::renteniaSubscriber.isInitialized) {
            renteniaSubscriber = object : BragiSubscriber {
                override fun getExecutionType(): ExecutionType = ExecutionType.UI_THREAD

                override fun getSubscription(): SubscriptionTopic = Category.RENTENIA

                override fun onError(responseCode: ErrorCode?) {
                    SdkLog.i("GaiaDataRequestor, BragiSubscriber, onError, reason = ${responseCode?.name}")
                }

                override fun onRPCresponse(rpcResponseBytes: ByteArray?) {
                    // Null or empty payloads are dropped, so observers only ever receive non-empty
                    // arrays.
                    if (rpcResponseBytes != null && rpcResponseBytes.isNotEmpty()) {
                        responseBytesSubject.onNext(rpcResponseBytes)
                    }
                }
            }
        }

        // This runs on every init call, whatever the value of reconnectOnlySocket, which is not
        // read.
        qcommManager.subscribe(renteniaSubscriber)
    }

    override fun observeData(): EventStream<ByteArray> {
        // hide() stops callers from casting the stream back to the subject and emitting into it.
        return responseBytesSubject.hide()
    }

    override fun writeData(bytes: ByteArray) {
        bytes.printGaiaRpc("Data to be sent")
        qcommManager.executeRequest(DataRequest(bytes, 1))
    }
}
