package com.rentenia.sdk.android.transport.bytearray

import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.Transport
import com.rentenia.sdk.android.transport.requestor.IDataRequestor
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * A transport which is simple enough that it doesn't require queueing of requests and pairing of
 * requests with responses.  It simply sends the provided request data to the provided output stream
 * and reads the data that arrives on the associated data requestor (and for now, we assume that
 * the caller has the correct length of data in the request and know what to do with the subsequent
 * response without length information).
 */
class SimpleByteArrayTransport(requestor: IDataRequestor, schedulerProvider: SchedulerProvider) : Transport<ByteArray>(requestor, schedulerProvider) {

    /**
     *Send data to the remote device.
     */
    override fun getDataFromTheDevice(data: IRequest<ByteArray>): Single<ByteArray> = getDataFromTheDevice(data.data)

    /**
     * No queue. andThen subscribes to observeData only after sendData completes. The first array
     * arriving after that is taken as the response, whichever request it belongs to.
     */
    @Deprecated("Obsolete method", ReplaceWith("getDataFromTheDevice(DeviceRequest)"))
    override fun getDataFromTheDevice(data: ByteArray): Single<ByteArray> =
        sendData(data).andThen(sppDataRequestor.observeData().firstOrError())

    /**
     *Observe incoming data from the remote device.
     */
    override fun observeIncomingData(request: IRequest<ByteArray>?): Observable<ByteArray> = sppDataRequestor.observeData()
}
