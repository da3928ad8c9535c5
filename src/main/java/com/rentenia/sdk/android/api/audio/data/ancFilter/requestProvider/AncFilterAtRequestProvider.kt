/*
 * Builds AT command requests to get and set the ANC filter, and parses the text replies into a
 * FilterState or a success flag through the inherited handleResponse. handleResponse receives a
 * default value, a parser over the response lines and an error message. Listing supported filters
 * is not offered over this transport.
 */
package com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.ATCommand
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest

class AncFilterAtRequestProvider : BaseAtProvider(), IAncFilterRequestProvider<ByteArray> {

    override fun getANCFilterRequest(): ByteArrayRequest = getRequest(ATCommand.AUDIO_GET_ANC_FILTER)

    /**
     * Off and a numeric filter share one command template, filled with the literal "off" or with
     * the integer.
     */
    override fun setANCFilterOffRequest(): ByteArrayRequest = getRequest(String.format(ATCommand.AUDIO_CHANGE_ANC_FILTER, "off"))

    override fun setANCFilterRequest(filter: Int): ByteArrayRequest = getRequest(String.format(ATCommand.AUDIO_CHANGE_ANC_FILTER, filter))

    override fun getANCFilterResponse(response: ByteArray): FilterState = handleResponse(
        response,
        FilterState(State.OFF),
        ::parseAncFilterState,
        "Cannot get ANC filter"
    )

    override fun getSupportedANCFiltersRequest(): IRequest<ByteArray> {
        throw MsdkServiceUnavailableException()
    }

    override fun getSupportedANCFiltersResponse(bytes: ByteArray): List<Int> {
        throw MsdkServiceUnavailableException()
    }

    override fun setANCFilterOffResponse(response: ByteArray): Boolean = handleResponse(
        response,
        false,
        { data -> isAncFilterOffSuccess(response, data) },
        "Cannot set ANC filter status"
    )

    override fun setANCFilterResponse(response: ByteArray): Boolean = handleResponse(
        response,
        false,
        { data -> isAncFilterSetSuccess(response, data) },
        "Cannot update ANC filter"
    )

    /**
     * Only the first line is read. Text containing "off" in any case gives OFF; otherwise the part
     * returned by extractValueAfterDots must parse as an Int, or toInt throws
     * NumberFormatException.
     */
    private fun parseAncFilterState(data: List<String>) = if (data[0].contains("off", true)) {
        FilterState(State.OFF)
    } else {
        FilterState(State.ON).apply { filter = extractValueAfterDots(data[0]).toInt() }
    }

    /**
     * Both success checks ignore the parsed lines and judge only the raw response through
     * isSuccess.
     */
    private fun isAncFilterOffSuccess(response: ByteArray, data: List<String>): Boolean = isSuccess(response)

    private fun isAncFilterSetSuccess(response: ByteArray, data: List<String>): Boolean = isSuccess(response)
}
