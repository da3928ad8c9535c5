/*
 * Builds RACE requests for multipoint through BaseRaceProvider.getRequest and parses their byte
 * responses. Enable and disable share the multipointId command and differ only in payload. The
 * state query uses multipointStateId with an empty payload. The set parsers defer to
 * isRaceResponseSuccessful against multipointId, while the state parser reads the last byte of a
 * fixed-length reply.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom

import com.rentenia.sdk.android.api.device.data.protocol.race.RaceCommand
import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import javax.inject.Inject

class LorvevelCustomMultipointRequestProvider @Inject constructor() : BaseRaceProvider(),
    IMultipointRequestProvider<ByteArray> {
    override fun disableMultipointRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.multipointId, RaceCommand.disableMultipointPayload)
    }

    override fun enableMultipointRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.multipointId, RaceCommand.enableMultipointPayload)
    }

    override fun getStateRequest(): IRequest<ByteArray> {
        // The state query takes no arguments, so its payload is an empty byte array.
        return getRequest(RaceCommand.multipointStateId, byteArrayOf())
    }

    /**
     * Disable and enable replies are checked the same way because both commands carry
     * multipointId.
     */
    override fun parseDisableMultipointResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.multipointId)
    }

    override fun parseEnableMultipointResponse(bytes: ByteArray): Boolean {
        return isRaceResponseSuccessful(bytes, RaceCommand.multipointId)
    }

    override fun parseStateResponse(bytes: ByteArray): State {
        // A valid state response has 7 bytes; the last one is 0 when multipoint is off
        if (bytes.size == 7) {
            // Example: a 7-byte reply ending in 0x00 gives OFF, and any other last byte, such as
            // 0x01, gives ON.
            return if (bytes[bytes.size - 1].toInt() == 0)
                State.OFF
            else
                State.ON
        }

        // Any other length, including an empty array, is treated as a failed response.
        throw MsdkException("Response is unsuccessful")
    }
}
