/*
 * Builds protobuf RPC requests to the "bos.hearing.hearing" service that read or configure the
 * hearing mode, and parses the ModeState reply into a Transparency. Unlike the byte-level
 * providers, it does no range conversion, and the gain is sent as a whole number.
 */
package com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class TransparencyGainRpcRequestProvider : BaseRpcProvider(),
    ITransparencyGainRequestProvider<GeneratedMessageLite<*, *>> {

    override fun getTransparencyRequest(): RpcRequest {
        val request = BosHearing.ModeReadRequest.newBuilder().setSubscribe(false).build()
        return RpcRequest(request, "bos.hearing.hearing", "mode_read")
    }

    /**
     * Every request activates AT mode, and toInt truncates, so a transparency of 7.9 is sent as
     * gain 7.
     */
    override fun setTransparencyRequest(transparency: Double): RpcRequest {
        val request = BosHearing.ModeConfigure.newBuilder()
            .setActivate(true)
            .setMode(BosHearing.Mode.AT)
            .setGain(transparency.toInt()).build()
        return RpcRequest(request, "bos.hearing.hearing", "mode_configure")
    }

    override fun getTransparencyResponse(data: ByteArray): Transparency {
        val response = BosHearing.ModeState.parseFrom(data)
        // The level comes from the AT settings even when another mode is active, so an OFF result
        // still carries a gain.
        val level = response.at.gain.toDouble()
        return if (response.active == BosHearing.Mode.AT) {
            Transparency(State.ON, level)
        } else {
            Transparency(State.OFF, level)
        }
    }

    override fun setTransparencyResponse(data: ByteArray): Boolean =
        validateResponse(data, "setTransparency")
}
