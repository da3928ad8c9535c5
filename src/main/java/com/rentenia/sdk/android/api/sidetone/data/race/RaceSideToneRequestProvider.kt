/*
 * Builds RACE byte requests for reading and setting sidetone gain and state, and parses the
 * matching replies. Most parsers check reply length and command id through BaseRaceProvider before
 * decoding, and throw one shared MsdkException on any mismatch. Gain crosses the wire in
 * GainRange's encoding in both directions. State is read from the reply's last byte.
 */
package com.rentenia.sdk.android.api.sidetone.data.race

import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import javax.inject.Inject

internal class RaceSideToneRequestProvider @Inject constructor(
        private val gainRange: GainRange
) :
        BaseRaceProvider(),
        SideToneRequestProvider<ByteArray> {

    // Receiver forms of the BaseRaceProvider reply checks, as this class calls them.
    @JvmName("isLengthOk")
    private fun ByteArray.isResponseLengthOk(expectedLength: Int) = isResponseLengthOk(this, expectedLength)

    @JvmName("hasCommandId")
    private fun ByteArray.isRightId(id: ByteArray) = isRightId(this, id)

    private fun ByteArray.isRaceResponseSuccessful(commandId: ByteArray) = isRaceResponseSuccessful(this, commandId)

    /**
     * A single instance is reused for every failure, so its stack trace shows where this provider
     * was constructed, not which parse failed.
     */
    private val unsuccessfulResponseException: MsdkException =
            MsdkException("Response is unsuccessful")

    override fun parseGetGainResponse(bytes: ByteArray): Double {
        // The length is checked against 8 because the gain value is read from bytes 6 and 7 below.
        if (bytes.isResponseLengthOk(8).not()) throw unsuccessfulResponseException
        if (bytes.isRightId(RaceCommand.getSideToneGainId).not()) throw unsuccessfulResponseException

        // Bytes 6 and 7, the last two of an 8-byte reply, are decoded by GainRange back to a
        // Double using its byte order.
        return bytes.copyOfRange(6, 8).let {

            gainRange.convert(it)
        }

    }

    override fun parseGetStateResponse(bytes: ByteArray): State {
        if (bytes.isResponseLengthOk(7).not()) throw unsuccessfulResponseException
        if (bytes.isRightId(RaceCommand.getSideToneStateId).not()) throw unsuccessfulResponseException

        // Only 0 and 1 are accepted in the final byte. For example, a last byte of 2 throws
        // instead of mapping to a state.
        return when (bytes.last()) {
            (0).toByte() -> State.OFF
            (1).toByte() -> State.ON
            else -> throw unsuccessfulResponseException
        }
    }

    override fun parseSetGainResponse(bytes: ByteArray): Boolean {
        if (bytes.isResponseLengthOk(7).not()) throw unsuccessfulResponseException
        if (bytes.isRightId(RaceCommand.setSideToneGainId).not()) throw unsuccessfulResponseException

        // A malformed length or id throws first. A well-formed reply then yields whatever the
        // status check reports, which can be false.
        return bytes.isRaceResponseSuccessful(RaceCommand.setSideToneGainId)
    }

    /**
     * Unlike the other parsers, no length or id check runs first, so the result rests entirely on
     * isRaceResponseSuccessful.
     */
    override fun parseSetStateResponse(bytes: ByteArray): Boolean {
        return bytes.isRaceResponseSuccessful(RaceCommand.sideToneId)
    }

    override fun provideGetGainRequest(): IRequest<ByteArray> {
        // Read requests carry an empty payload, and the command id alone selects what is read.
        return getRequest(RaceCommand.getSideToneGainId, byteArrayOf())
    }

    override fun provideGetStateRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.getSideToneStateId, byteArrayOf())
    }

    override fun provideSetGainRequest(gain: Double): IRequest<ByteArray> {
        return getRequest(
                RaceCommand.setSideToneGainId,
                gainRange.convert(gain)
        )
    }

    override fun provideSetStateRequest(state: State): IRequest<ByteArray> {

        // Any state other than ON sends the off payload.
        val commandPayload =
                if (state == State.ON) {
                    RaceCommand.sideToneOnPayload
                } else {
                    RaceCommand.sideToneOffPayload
                }

        return getRequest(RaceCommand.sideToneId, commandPayload)
    }
}
