/*
 * Builds text AT commands that query and set the latency mode, and parses the replies with the
 * BaseAtProvider helpers. Requests are the command string plus the base class's termination,
 * encoded as UTF-8 bytes. Each reply goes through handleResponse with an OFF or false default and
 * an error message for failures.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider

import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import javax.inject.Inject

class AtLatencyRequestProvider @Inject constructor() :
    BaseAtProvider(), ILatencyRequestProvider<ByteArray> {

    override fun getStateRequest(): IRequest<ByteArray> =
        ByteArrayRequest(addTermination("AT.LATENCY?").toByteArray())

    /**
     * The selector lowercases each enum name and compares it with the trimmed second field. For
     * example, a last line "x, on" gives ON, and any unmatched text gives OFF.
     */
    override fun getStateResponse(data: ByteArray): LatencyMode =
        handleResponse(
            data,
            LatencyMode.OFF,
            { list ->
                // The mode name is the second comma-separated field of the last response line
                LatencyMode.entries
                    .find { it.name.lowercase() == list.last().split(",")[1].trim() }
                    ?: LatencyMode.OFF
            },
            "Cannot retrieve current latency"
        )

    /**
     * Example: ON produces "AT.LATENCY=gaming_mode,on" and PERMANENTLY produces
     * "AT.LATENCY=gaming_mode,permanently" before termination is added.
     */
    override fun setStateRequest(latencyMode: LatencyMode): IRequest<ByteArray> =
        ByteArrayRequest(
            addTermination(
                "AT.LATENCY=gaming_mode,%s"
                    .format(latencyMode.name.lowercase())
            ).toByteArray()
        )

    /**
     * The selector ignores the parsed lines and judges success from the raw reply bytes.
     */
    override fun setStateResponse(data: ByteArray): Boolean =
        handleResponse(
            data,
            false,
            { isSuccess(data) },
            "Cannot update latency"
        )

    companion object {
        /** The success check of the set reply above, read from the raw bytes (see SelectorLambda). */
        @JvmStatic
        fun isStateUpdateSuccessful(provider: AtLatencyRequestProvider, bytes: ByteArray, lines: List<String>): Boolean = provider.isSuccess(bytes)
    }
}
