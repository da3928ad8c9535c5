/*
 * Encodes latency reads and writes as binary Race commands built from RaceCommand ids and payloads
 * through BaseRaceProvider.getRequest. A read reply is checked in order for response type, length,
 * command id and module bytes before its value is decoded. The read decodes only ON or OFF, and
 * the write sends one of two payloads.
 */
package com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider

import com.rentenia.sdk.android.api.thirdParty.data.utils.RaceCommand
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import javax.inject.Inject

class RaceLatencyRequestProvider @Inject constructor() :
    BaseRaceProvider(), ILatencyRequestProvider<ByteArray> {
    override fun getStateRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.getGameModeId, RaceCommand.getGameModePayload)
    }

    /**
     * Compares bytes 6 and 7 (the end index 8 is exclusive) with the game-mode payload.
     */
    private fun isGameModeModule(data: ByteArray): Boolean {
        return data.copyOfRange(6, 8).contentEquals(RaceCommand.getGameModePayload)
    }

    override fun getStateResponse(data: ByteArray): LatencyMode {
        // The short-circuiting order matters: the length check runs before isGameModeModule slices
        // bytes 6 to 8.
        return if (!isResponse(data) || !isResponseLengthOk(data, 10)) {
            throw MsdkException("Response wasn't successful")
        } else if (!isRightId(data, RaceCommand.getGameModeId) || !isGameModeModule(data)) {
            throw MsdkException("Response id didn't match")
        } else {
            // Only a final byte of 1 means ON. Any other value gives OFF, so PERMANENTLY never
            // comes from this path.
            if (data[data.size - 1].toInt() == 1) LatencyMode.ON else LatencyMode.OFF
        }
    }

    override fun setStateRequest(latencyMode: LatencyMode): IRequest<ByteArray> {
        // Every mode other than OFF, PERMANENTLY included, sends the "on" payload.
        val payload =
            if (latencyMode == LatencyMode.OFF) RaceCommand.latencyOffPayload else RaceCommand.latencyOnPayload
        return getRequest(RaceCommand.latencyId, payload)
    }

    override fun setStateResponse(data: ByteArray): Boolean {
        return isRaceResponseSuccessful(data, RaceCommand.latencyId)
    }
}
