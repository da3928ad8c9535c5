/*
 * Turns AT text replies into CallState values and recognises replies that carry sink status. No
 * subscribe request is given. Parsing takes the parameter text, strips line breaks and lowercases
 * it, then matches the word between ": " and the first "." against the companion constants.
 */
package com.rentenia.sdk.android.api.device.data.callstate.at

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import javax.inject.Inject

class AtCallStateRequestProvider

@Inject constructor() : BaseAtProvider(), ICallStateRequestProvider<ByteArray> {
    // Always null, so no dedicated subscribe command is supplied for AT.
    override val subscribeCallStateRequest: IRequest<ByteArray>?
        get() = null

    override fun getCallStateResponse(rawData: ByteArray): CallState {
        val r = getStringParameterResponse(rawData)
            .replace("\r\n", "")
            .lowercase()
        val stringCallState: String = getStringCallState(r)
        // The constants are lowercased too, so matching ignores case. For example, "State:
        // Streaming.\r\n" becomes "state: streaming.", which yields "streaming" and maps to
        // STREAMING; anything unmatched maps to UNKNOWN.
        return when (stringCallState) {
            incoming.lowercase() -> CallState.INCOMING
            streaming.lowercase() -> CallState.STREAMING
            active.lowercase() -> CallState.ACTIVE
            idle.lowercase() -> CallState.IDLE
            else -> CallState.UNKNOWN
        }
    }

    // This runs on the raw parameter text rather than the lowercased form, so the match is
    // case-sensitive.
    override fun isSinkStatus(rawData: ByteArray): Boolean =
        getStringParameterResponse(rawData).contains("Sink Status")

    // Takes the part between ": " and the first "."
    private fun getStringCallState(state: String): String =
        state.split(": ")[1]
            .split(".")[0]

    companion object {
        private const val idle = "BT_SINK_IDLE"
        private const val active = "ACTIVE"
        private const val streaming = "STREAMING"
        private const val incoming = "INCOMING"
    }
}
