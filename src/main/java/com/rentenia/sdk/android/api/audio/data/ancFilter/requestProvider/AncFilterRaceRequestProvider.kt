/*
 * Builds RACE binary requests for ANC filter status and changes, and checks the byte replies
 * through the inherited isRaceResponseSuccessful, using the command ids and payloads held by
 * RaceCommand. The ANC type chosen at construction affects only the set request. The
 * supported-filter calls always throw MsdkServiceUnavailableException.
 */
package com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

class AncFilterRaceRequestProvider(ancTypeAttribute: AncTypeAttribute?) :
    BaseRaceProvider(), IAncFilterRequestProvider<ByteArray> {

    // Falls back to the hybrid type when none is given
    private val ancType: AncTypeAttribute = ancTypeAttribute ?: AncTypeAttribute.AncTypeHybrid

    override fun getANCFilterRequest(): IRequest<ByteArray> =
        getRequest(RaceCommand.audioModuleStatusId, RaceCommand.audioModulePayload)

    override fun getANCFilterResponse(response: ByteArray): FilterState {
        if (!isRaceResponseSuccessful(
                response,
                RaceCommand.audioModuleStatusId,
                RaceCommand.audioModulePayload,
                6,
                responseStatusIndex = 8
            )
        ) {
            throw MsdkException("Response is unsuccessful")
        }
        // This line is reached only after the status check passes, and byte 9 is taken as the
        // filter id.
        val filterId = response[9]
        // Byte is signed, so only ids 1 through 4 count as ON: 3 gives ON with filter 3, 0 or 5
        // give OFF, and ids above 127 read as negative and also give OFF. The raw id is stored as
        // filter even when the state is OFF.
        val state = if (filterId >= 1 && filterId < 5) State.ON else State.OFF
        return FilterState(state).apply { filter = filterId.toInt() }
    }

    override fun getSupportedANCFiltersRequest(): IRequest<ByteArray> {
        throw MsdkServiceUnavailableException()
    }

    override fun getSupportedANCFiltersResponse(bytes: ByteArray): List<Int> {
        throw MsdkServiceUnavailableException()
    }

    override fun setANCFilterOffRequest(): IRequest<ByteArray> = getRequest(RaceCommand.audioId, RaceCommand.offPayload)

    override fun setANCFilterOffResponse(response: ByteArray): Boolean {
        // Off and set replies are checked against different one-byte expected payloads, but with
        // the same length argument 7 and status index 6.
        val expectedPayload = byteArrayOf(0x0B)
        return isRaceResponseSuccessful(response, RaceCommand.audioId, expectedPayload, 7, responseStatusIndex = 6)
    }

    override fun setANCFilterRequest(filter: Int): IRequest<ByteArray> {
        // The second argument is 0x01 only for an AncTypeFf attribute; a null attribute falls back
        // to hybrid and sends 0x00. filter.toByte keeps only the low 8 bits, so 260 is sent as 4.
        val isFf = if (ancType is AncTypeAttribute.AncTypeFf) {
            0x01
        } else {
            0x00
        }
        return getRequest(RaceCommand.audioId, RaceCommand.getAncAudioFilter(filter.toByte(), isFf.toByte()))
    }

    override fun setANCFilterResponse(response: ByteArray): Boolean {
        val expectedPayload = byteArrayOf(0x0A)
        return isRaceResponseSuccessful(response, RaceCommand.audioId, expectedPayload, 7, responseStatusIndex = 6)
    }
}
