/*
 * Builds AT requests ending in CR LF and reads text replies. handleResponse splits a reply into
 * lines and passes them to a success callback only when isSuccess finds "OK". isSuccess turns the
 * error result words into typed exceptions.
 */
package com.rentenia.sdk.android.transport.at

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.transport.at.exception.CommandBusyException
import com.rentenia.sdk.android.transport.at.exception.GeneralAtCommandException
import com.rentenia.sdk.android.transport.at.exception.NoAnswerException
import com.rentenia.sdk.android.transport.at.exception.NoCarrierException
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

open class BaseAtProvider {

    fun addTermination(data: String): String {
        return "$data\r\n"
    }

    fun extractValueAfterDots(s: String): String {
        // Returns everything after the first colon, so "+CSQ: 20,0" gives " 20,0" with its leading
        // space; with no colon, indexOf gives -1 and the whole string comes back.
        return s.substring(s.indexOf(":") + 1)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun getRequest(data: String): ByteArrayRequest {
        return ByteArrayRequest(addTermination(data).toByteArray())
    }

    fun getStringParameterResponse(data: ByteArray): String {
        return String(data)
    }

    fun <T> handleResponse(data: ByteArray,
                           default: T,
                           success: (List<String>) -> T,
                           error: String? = null): T {
        var response = default
        val dataAsChunks = getStringParameterResponse(data).split("\n")

        // isSuccess may throw first, using its default message, because handleResponse's error
        // text is not passed to it. A reply with no result word yields default unless error is
        // set.
        if (isSuccess(data)) {
            val list: List<String> =  dataAsChunks.map { it.removeSuffix("\r") }
            response = success(list)
        } else if (error != null) {
            throw GeneralAtCommandException(error)
        }

        return response
    }

    fun isSuccess(data: ByteArray, error: String? = null): Boolean {
        val result = getStringParameterResponse(data)
        val message = error ?: "Device is not available"

        // "OK" is checked first, so a reply containing both OK and ERROR counts as success.
        return when {
            result.contains("OK") -> true
            result.contains("ERROR") -> throw GeneralAtCommandException(message)
            result.contains("NO CARRIER") -> throw NoCarrierException(message)
            result.contains("NO ANSWER") -> throw NoAnswerException(message)
            result.contains("BUSY") -> throw CommandBusyException(message)
            else -> false
        }

    }

}
