/*
 * Encodes ANC control as RACE binary packets and decodes the device's replies. Reading queries the
 * audio module status and maps the filter byte to ON or OFF. Setting sends either a
 * filter-selecting payload or the off payload under the audio command id, with the feed-forward
 * flag taken from the ANC type given to the constructor.
 */
package com.rentenia.sdk.android.api.audio.data.anc.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

internal class AncRaceRequestProvider(ancTypeAttribute: AncTypeAttribute?) : BaseRaceProvider(),
    IAncRequestProvider<ByteArray> {

    /**
     * A missing attribute falls back to hybrid, so the feed-forward flag is 0 unless the type is
     * explicitly AncTypeFf.
     */
    private val ancType: AncTypeAttribute = ancTypeAttribute ?: AncTypeAttribute.AncTypeHybrid

    override fun getANCStateRequest(): IRequest<ByteArray> {
        return getRequest(
            id = RaceCommand.audioModuleStatusId,
            payload = RaceCommand.audioModulePayload,
        )
    }

    override fun getANCStateResponse(data: ByteArray): State {
        return getANCFilterResponse(data).state
    }

    override fun setANCStateRequest(state: State, defaultFilter: Int?): IRequest<ByteArray> {
        return if (state == State.ON) {
            // Turning ANC on needs a filter channel, so a null defaultFilter throws MsdkException
            // before any request is built.
            if (defaultFilter == null) {
                throw MsdkException("Lorvevel needs to be provided with a default ANC filter")
            }
            getRequest(
                id = RaceCommand.audioId,
                payload = RaceCommand.getAncAudioFilter(
                    chanel = defaultFilter.toByte(),
                    feedForward = if (ancType is AncTypeAttribute.AncTypeFf) 1.toByte() else 0.toByte(),
                ),
            )
        } else {
            getRequest(RaceCommand.audioId, RaceCommand.offPayload)
        }
    }

    /**
     * The set response has its status byte at index 6, while the status response has it at 8.
     */
    override fun setANCStateResponse(data: ByteArray): Boolean {
        return isRaceResponseSuccessful(
            data = data,
            commandId = RaceCommand.audioId,
            responseStatusIndex = 6,
        )
    }

    private fun getANCFilterResponse(response: ByteArray): FilterState {
        val isResponseSuccessful = isRaceResponseSuccessful(
            response,
            RaceCommand.audioModuleStatusId,
            RaceCommand.audioModulePayload,
            6,
            responseStatusIndex = 8,
        )
        // A failed status throws instead of reporting OFF, so the error reaches whoever called
        // getANCStateResponse.
        if (!isResponseSuccessful) {
            throw MsdkException("Response is unsuccessful")
        }
        // The filter byte follows the status byte at index 8; for example, 3 gives ON with filter
        // 3, while 0 or 5 gives OFF.
        val filter = response[9]
        // Filters 1 to 4 mean ANC is active
        val state = when (filter) {
            in 1..4 -> State.ON
            else -> State.OFF
        }
        return FilterState(state).apply {
            this.filter = filter.toInt()
        }
    }
}
