/*
 * Builds a RACE request that sets the transparency gain in real time, and checks the device's
 * reply. The caller's gain is turned into device bytes by the injected GainRange. A reply is
 * accepted only when it echoes the audio command with sub-command 0x0F.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

class RaceRealTimeGainRequestProvider(
    private val gainRange: GainRange,
) : BaseRaceProvider(),
    ITransparencyGainRaceRequestProvider<ByteArray> {

    /**
     * The payload order is fixed: a leading 0x01, then setRealtimeGainPayload, then the converted
     * gain bytes.
     */
    override fun setRealTimeTransparencyGainRequest(gain: Double): IRequest<ByteArray> {
        SdkLog.d("RaceRealTimeGainRequestProvider, setRealTimeTransparencyGainRequest, gain = $gain")
        return getRequest(
            id = RaceCommand.audioId,
            payload = byteArrayOf(0x01)
                    + RaceCommand.setRealtimeGainPayload
                    + gainRange.convert(gain),
        )
    }

    override fun setRealTimeTransparencyGainResponse(data: ByteArray): Boolean {
        SdkLog.d("RaceRealTimeGainRequestProvider, setRealTimeTransparencyGainResponse, data = ${data.toHexString()}")
        val isSuccess = isRaceResponseSuccessful(
            data = data,
            commandId = RaceCommand.audioId,
            subCommandId = byteArrayOf(0x0F),
            responseStatusIndex = 7,
            subCommandIndex = 6,
            throwExceptionIfFalse = false,
        )
        // The check runs with throwExceptionIfFalse off, so a failed reply reaches this line, and
        // the method returns true or throws but never returns false.
        return if (isSuccess) {
            true
        } else throw MsdkException("Response wasn't successful")
    }
}
