/*
 * Builds ANC get and set requests as AT command strings and parses their byte responses with
 * helpers inherited from BaseAtProvider. Reading sends the bare ANC command, and setting appends a
 * comma and the state name.
 */
package com.rentenia.sdk.android.api.audio.data.anc.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.ATCommand
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale

internal class AncAtRequestProvider : BaseAtProvider(), IAncRequestProvider<ByteArray> {
    override fun getANCStateRequest(): ByteArrayRequest {
        return getRequest(ATCommand.AUDIO_ANC)
    }

    override fun setANCStateRequest(state: State, defaultFilter: Int?): ByteArrayRequest {
        // Locale.US keeps the lowercasing independent of the device locale, so State.ON is sent as
        // "on"; defaultFilter is unused here.
        val param = state.name.lowercase(Locale.US)
        return getRequest("${ATCommand.AUDIO_ANC},$param")
    }

    override fun getANCStateResponse(data: ByteArray): State {
        return handleResponse(
            data = data,
            default = State.OFF,
            success = { response ->
                val payload = extractValueAfterDots(response[0])
                if (payload == "on") State.ON else State.OFF
            },
            error = "Couldn't get ANC state",
        )
    }

    override fun setANCStateResponse(data: ByteArray): Boolean {
        return handleResponse(
            data = data,
            default = false,
            success = { isSuccess(data) },
            error = "Couldn't set ANC state",
        )
    }
}
