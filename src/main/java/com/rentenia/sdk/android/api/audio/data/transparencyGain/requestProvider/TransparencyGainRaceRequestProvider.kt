/*
 * Reads and writes the stored transparency gain over RACE, with GainRange converting between a
 * caller's level and the device's gain bytes. A read sends writeGainPayload and expects a reply
 * with sub-command 0x0D whose bytes 8 and 9 hold the gain. A write sends writeGainToNvKeyPayload
 * followed by the gain, and it accepts a reply with sub-command 0x0E or 0x0F. Every reply is
 * checked with the status at index 7 and the sub-command at index 6.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.api.audio.data.common.RaceCommand
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

internal class TransparencyGainRaceRequestProvider(
    private val gainRange: GainRange,
) : BaseRaceProvider(),
    ITransparencyGainRequestProvider<ByteArray> {

    override fun getTransparencyRequest(): IRequest<ByteArray> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getTransparencyRequest")
        return getRequest(
            id = RaceCommand.audioId,
            RaceCommand.writeGainPayload,
        )
    }

    override fun getTransparencyResponse(data: ByteArray): Transparency {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, getTransparencyResponse, data = ${data.toHexString()}")
        // The read reply must carry opcode 0x0D.
        val isSuccess = isRaceResponseSuccessful(
            data = data,
            commandId = RaceCommand.audioId,
            subCommandId = byteArrayOf(0x0D),
            responseStatusIndex = 7,
            subCommandIndex = 6,
        )
        // The reported state is always ON; only the level is taken from the reply.
        return if (isSuccess) {
            // copyOfRange has an exclusive end, so exactly the two bytes at indices 8 and 9 are
            // converted, and a reply shorter than 10 bytes makes copyOfRange throw.
            val transparencyInfo = data.copyOfRange(8, 10)
            val level = gainRange.convert(transparencyInfo)
            Transparency(State.ON, level)
        } else throw MsdkException("Response is unsuccessful")
    }

    override fun setTransparencyRequest(transparency: Double): IRequest<ByteArray> {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, setTransparencyRequest, transparency = $transparency")
        // The level is converted once, and the same gain bytes are appended four times in a row
        // after the payload prefix.
        val gain = gainRange.convert(transparency)
        return getRequest(
            id = RaceCommand.audioId,
            RaceCommand.writeGainToNvKeyPayload
                    + gain
                    + gain
                    + gain
                    + gain,
        )
    }

    override fun setTransparencyResponse(data: ByteArray): Boolean {
        SdkLog.d("TransparencyLorvevelCustomRequestProvider, setTransparencyResponse, data = ${data.toHexString()}")
        // The 0x0F check runs only when the 0x0E check fails. Both checks have exceptions turned
        // off, so the result is decided below: the method returns true or throws MsdkException.
        val isSuccess = isRaceResponseSuccessful(
            data = data,
            commandId = RaceCommand.audioId,
            subCommandId = byteArrayOf(0x0E),
            responseStatusIndex = 7,
            subCommandIndex = 6,
            throwExceptionIfFalse = false,
        ) || isRaceResponseSuccessful(
            data = data,
            commandId = RaceCommand.audioId,
            subCommandId = byteArrayOf(0x0F),
            responseStatusIndex = 7,
            subCommandIndex = 6,
            throwExceptionIfFalse = false,
        )
        return if (isSuccess) {
            true
        } else throw MsdkException("Response wasn't successful")
    }
}
