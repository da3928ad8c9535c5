/*
 * Builds binary race requests for transparency and checks replies with the base provider's
 * isRaceResponseSuccessful. Switching on sends the default filter's number as one byte in the
 * audio filter payload, and switching off sends a fixed off payload. Reading the state queries the
 * audio module status and maps the filter byte of the reply to ON or OFF. Filter queries throw as
 * unsupported.
 */
package com.rentenia.sdk.android.api.audio.data.transparency.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

internal class TransparencyRaceRequestProvider : BaseRaceProvider(), ITransparencyRequestProvider<ByteArray> {
    override fun setTransparencyStateRequest(
        state: State,
        defaultFilter: Filter?
    ): IRequest<ByteArray> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, setTransparencyStateRequest, state = $state, defaultFilter = $defaultFilter")

        return if (state == State.ON) {
            // If either defaultFilter or its filterNumber is null, the call ends in the
            // MsdkException below, so callers must pass a filter to switch on.
            defaultFilter?.filterNumber?.let {
                getRequest(
                    RaceCommand.audioId,
                    RaceCommand.getTransparencyAudioFilter(it.toByte())
                )
            } ?: throw MsdkException("Lorvevel needs to be provided with a default transparency filter")
        } else {
            getRequest(RaceCommand.audioId, RaceCommand.offPayload)
        }
    }

    override fun setTransparencyStateResponse(data: ByteArray): Boolean {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, setTransparencyStateResponse, data = ${data.hexByteArrayString}")

        // The status is checked at index 6 of the reply.
        return isRaceResponseSuccessful(data, RaceCommand.audioId, responseStatusIndex = 6)
    }

    override fun getTransparencyStateRequest(): IRequest<ByteArray> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getTransparencyStateRequest")

        return getRequest(RaceCommand.audioModuleStatusId, RaceCommand.audioModulePayload)
    }

    override fun getTransparencyStateResponse(data: ByteArray): State {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getTransparencyStateResponse, data = ${data.hexByteArrayString}")

        // The status index here is 8, not the 6 used for the set reply. The positional 6 is a
        // separate argument to the base check.
        if (!isRaceResponseSuccessful(
                data,
                RaceCommand.audioModuleStatusId,
                RaceCommand.audioModulePayload,
                6,
                responseStatusIndex = 8
            )
        ) {
            throw MsdkException("Response is unsuccessful")
        }

        // The filter byte is read at index 9, after the success check has passed.
        val filterNumber = data[9]

        // The Byte is compared against an Int range, so 0x0A yields ON while 0x08, or any negative
        // byte, yields OFF.
        return if (filterNumber in 0x09..0x0B) {
            State.ON
        } else {
            State.OFF
        }
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedTransparencyFiltersRequest(): IRequest<ByteArray> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getSupportedTransparencyFiltersRequest")
        throw MsdkServiceUnavailableException()
    }

    override fun getSupportedTransparencyFiltersResponse(bytes: ByteArray): List<Int> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getSupportedTransparencyFiltersResponse")
        throw MsdkServiceUnavailableException()
    }
}
