/*
 * Builds sidetone commands aimed at the partner device. It first forms the ordinary RACE command,
 * then wraps that command's bytes in a relay request through BaseRaceProvider. Gain values pass
 * through the injected GainRange before framing, and state maps to one of two fixed payloads.
 * Replies are judged only by the relay-level success check, so no gain or state is read back from
 * the partner.
 */
package com.rentenia.sdk.android.api.sidetone.data.race

import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.entity.State
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import javax.inject.Inject

internal class RaceSideTonePartnerRequestProvider @Inject constructor(
        private val gainRange: GainRange
) :
        BaseRaceProvider(),
        SideTonePartnerRequestProvider<ByteArray> {

    // Receiver forms of the BaseRaceProvider helpers, as this class calls them.
    @JvmName("relayRequestOf")
    private fun ByteArray.getRelayRequest() = getRelayRequest(this)

    @JvmName("isRelayResponseOk")
    private fun ByteArray.isRaceRelayResponseSuccessful() = isRaceRelayResponseSuccessful(this)

    override fun provideSetGainPartnerRequest(gain: Double): IRequest<ByteArray> {
        // The inner request's data is wrapped, not the request object, so the relay frame carries
        // the complete framed set-gain command.
        return provideSetGainRequest(gain).data.getRelayRequest()
    }

    override fun provideSetStatePartnerRequest(state: State): IRequest<ByteArray> {

        return provideSetStateRequest(state).data.getRelayRequest()
    }

    /**
     * Both partner parsers use the same relay success check and never look at which command was
     * relayed.
     */
    override fun parseSetGainPartnerResponse(bytes: ByteArray): Boolean {

        return bytes.isRaceRelayResponseSuccessful()
    }

    override fun parseSetStatePartnerResponse(bytes: ByteArray): Boolean {

        return bytes.isRaceRelayResponseSuccessful()
    }

    /**
     * Any state other than ON sends the off payload.
     */
    private fun provideSetStateRequest(state: State): IRequest<ByteArray> {

        val commandPayload =
                if (state == State.ON) {
                    RaceCommand.sideToneOnPayload
                } else {
                    RaceCommand.sideToneOffPayload
                }

        return getRequest(RaceCommand.sideToneId, commandPayload)
    }

    /**
     * This builds the same frame as RaceSideToneRequestProvider.provideSetGainRequest, so a
     * relayed set-gain matches a direct one.
     */
    private fun provideSetGainRequest(gain: Double): IRequest<ByteArray> {
        return getRequest(
                RaceCommand.setSideToneGainId,
                gainRange.convert(gain)
        )
    }
}
