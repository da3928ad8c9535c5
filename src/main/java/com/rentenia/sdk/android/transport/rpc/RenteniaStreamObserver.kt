/*
 * A StreamObserver that only logs values, completion, and gRPC status errors, each error turned
 * into a short text naming the service and method.
 */
package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.logger.SdkLog
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.stub.StreamObserver

class RenteniaStreamObserver<T>(private val service: String, private val method: String) : StreamObserver<T> {
    override fun onNext(value: T?) {
        value?.let {
            SdkLog.d("StreamObserver onNext $it")
        } ?: kotlin.run {
            SdkLog.d("StreamObserver onNext empty")
        }
    }

    override fun onError(t: Throwable) {
        // Errors that aren't a StatusRuntimeException are not logged, and codes other than the
        // three listed read "Unknown error".
        if (t is StatusRuntimeException) {
            val causeText: String = when (t.getStatus().getCode()) {
                Status.Code.UNIMPLEMENTED -> "Not implemented"
                Status.Code.DATA_LOSS -> "Incorrect data"
                Status.Code.UNAVAILABLE -> "Connection lost"
                else -> "Unknown error"
            }

            val errorText = "$service.$method:" + " " + causeText
            SdkLog.d("onError $errorText")
        }
    }

    override fun onCompleted() {
        SdkLog.d("onCompleted $method")
    }
}
