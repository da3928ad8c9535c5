/*
 * Turns short responses that carry a failing status byte into stream errors. Each emitted byte
 * array goes through mapResponseBytes via flatMap. Arrays longer than five bytes pass through
 * unchanged, and so do short ones without a failing status. A failing one becomes Observable.error
 * with an MsdkException naming the service, the method, the code and the raw bytes.
 */
package com.rentenia.sdk.android.transport.gaia

import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import com.rentenia.sdk.android.transport.rpc.utils.RpcStatusCode
import com.rentenia.sdk.android.transport.utils.bytesToHex as toHexString
import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableSource as u_2
import io.reactivex.rxjava3.core.ObservableTransformer

internal object RequireBodySuccess : ObservableTransformer<ByteArray, ByteArray> {

    private const val RPC_PAYLOAD_WITH_STATUS_CODE_LENGTH = 5

    override fun apply(upstream: p_2<ByteArray>): u_2<ByteArray> =
            upstream.flatMap { bytes: ByteArray -> mapResponseBytes(bytes) }

    /** The step of apply, as a static call (see GaiaResultMapper). */
    @JvmStatic
    fun mapResponseBytes(bytes: ByteArray): p_2<ByteArray> =
            when {
                // Only a five-byte array has a one-byte body after its first four bytes, so only
                // it can fail: for [a, s, m, x, c] the body is [c]. A four-byte array has an empty
                // body and passes. An array shorter than four bytes makes copyOfRange throw, and
                // flatMap passes that on as an error.
                bytes.size > RPC_PAYLOAD_WITH_STATUS_CODE_LENGTH -> p_2.just(bytes)
                else -> {
                    // a body made of a single status byte may carry an error code
                    val body = bytes.copyOfRange(4, bytes.size)
                    when {
                        body.size == 1 && isFailure(body.first()) -> errorFromBody(bytes, body.first())
                        else                                      -> p_2.just(bytes)
                    }
                }
            }


    private fun errorFromBody(bytes: ByteArray, errorCode: Byte): p_2<ByteArray> {
        // Byte 1 holds the service id and byte 2 the method id. Ids the lookups don't know become
        // empty names.
        val serviceId = bytes[1]
        val methodId = bytes[2]

        val serviceName = RpcServiceIds.getServiceName(serviceId) ?: ""
        val methodName = RpcServiceIds.getMethodName(serviceName, methodId) ?: ""
        // The method part is always prefixed with a dot, so an unknown method still leaves a
        // trailing dot. Code 33 reports the service alone.
        val errorCodeMessage = when (errorCode.toInt()) {
            33 -> "No such service $serviceName"
            35 -> "Decode failed for $serviceName${"." + methodName}"
            36 -> "Encode failed for $serviceName${"." + methodName}"
            34 -> "No such procedure/method $serviceName${"." + methodName}"
            98 -> "Not implemented $serviceName${"." + methodName}"
            96 -> "Invalid arguments for $serviceName${"." + methodName}"
            99 -> "No memory for $serviceName${"." + methodName}"
            97 -> "Invalid state for $serviceName${"." + methodName}"
            else -> "Unknown error code $errorCode for $serviceName${"." + methodName}"
        }
        // The whole response, not just the body, is appended in hex.
        val errorMessage = "$errorCodeMessage, with response ${bytes.toHexString()}"
        return p_2.error(MsdkException(errorMessage))
    }

    /**
     * A zero byte never counts as a failure, even if ERROR_STATUS_CODES contains it.
     */
    private fun isFailure(lastByte: Byte): Boolean =
            lastByte != 0.toByte() && lastByte in RpcStatusCode.ERROR_STATUS_CODES
}
