/*
 * Builds the AT.DIRAC query and set commands as byte requests, and turns the device's byte replies
 * into a State or a success flag. Each command string passes through addTermination before it is
 * encoded. Each reply goes to handleResponse together with a fallback value, a parsing lambda and
 * an error message.
 */
package com.rentenia.sdk.android.api.thirdParty.data.at

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import javax.inject.Inject

class AtDiracProvider @Inject constructor() : BaseAtProvider(), IDiracProvider<ByteArray> {

    override fun get3DStatusRequest(): IRequest<ByteArray> {
        val data = addTermination("AT.DIRAC?")
        return ByteArrayRequest(data.toByteArray())
    }

    /**
     * Only the text after the first colon of the last reply line counts. The match is exact and
     * case-sensitive after trimming, so "dirac: on" gives ON but "dirac: ON" gives OFF.
     */
    override fun get3DStatusResponse(data: ByteArray): State {
        return handleResponse(data, State.OFF, { stringList ->
            // The last response line has the form "<key>:<on|off>"
            if (stringList.last().split(":")[1].trim() == "on") {
                State.ON
            } else {
                State.OFF
            }
        }, "Cannot get Dirac state")
    }

    override fun set3DStatusRequest(status: State): IRequest<ByteArray> {
        // The State name is lowercased, so State.ON becomes "AT.DIRAC=on" before the terminator is
        // added.
        val data = addTermination(String.format("AT.DIRAC=%s", status.name.lowercase()))
        return ByteArrayRequest(data.toByteArray())
    }

    override fun set3DStatusResponse(data: ByteArray): Boolean {
        val result = handleResponse(data, false, { isSuccess(data) }, "Cannot update Dirac state")
        // A false result is turned into an ApiException with the same message, so this method only
        // ever returns true.
        if (!result) throw ApiException("Cannot update Dirac state")
        return result
    }

    companion object {
        /** The success check of the set reply above, read from the raw bytes (see SelectorLambda). */
        @JvmStatic
        fun isSet3DStatusSuccess(provider: AtDiracProvider, bytes: ByteArray, lines: List<String>): Boolean = provider.isSuccess(bytes)
    }
}
