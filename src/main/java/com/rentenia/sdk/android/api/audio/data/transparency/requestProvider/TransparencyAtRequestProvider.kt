/*
 * Speaks the transparency calls as text AT commands. Replies are decoded through the base class's
 * handleResponse, which takes a fallback value and an error message. Filter queries are not
 * available over this transport and throw MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.audio.data.transparency.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.ATCommand
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

internal class TransparencyAtRequestProvider : BaseAtProvider(), ITransparencyRequestProvider<ByteArray> {
    /**
     * The state name is lowercased and joined to the transparency command with a comma, so
     * State.ON becomes the command plus ",on" and whatever addTermination appends. The text is
     * then encoded with Kotlin's default UTF-8 charset.
     */
    override fun setTransparencyStateRequest(state: State, defaultFilter: Filter?): ByteArrayRequest =
        addTermination(ATCommand.AUDIO_TRANSPARENCY + "," + state.name.lowercase())
            .toByteArray()
            .let { ByteArrayRequest(it) }

    override fun setTransparencyStateResponse(data: ByteArray): Boolean {
        return handleResponse(
            data,
            false,
            { isSuccess(data) },
            "Device audio transparency is not updated"
        )
    }

    override fun getTransparencyStateRequest(): IRequest<ByteArray> {
        return getRequest(ATCommand.AUDIO_TRANSPARENCY)
    }

    /**
     * OFF is the fallback value that handleResponse receives alongside the undefined-state
     * message.
     */
    override fun getTransparencyStateResponse(data: ByteArray): State {
        return handleResponse(
            data,
            State.OFF,
            { list ->
                val state = extractValueAfterDots(list[0]).split(",")[0].lowercase()

                // Only the first comma-separated field of what extractValueAfterDots returns for
                // the first reply line is checked. Any value other than "on", ignoring case, reads
                // as OFF.
                if (state == "on") {
                    State.ON
                } else {
                    State.OFF
                }
            },
            "Device audio transparency is undefined"
        )
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedTransparencyFiltersRequest(): IRequest<ByteArray> {
        throw MsdkServiceUnavailableException()
    }

    override fun getSupportedTransparencyFiltersResponse(bytes: ByteArray): List<Int> {
        throw MsdkServiceUnavailableException()
    }
}
