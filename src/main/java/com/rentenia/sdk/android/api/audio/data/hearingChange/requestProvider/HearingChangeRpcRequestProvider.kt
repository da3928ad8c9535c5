/*
 * Builds a subscribing "mode_read" RPC request on the hearing service and decodes each ModeState
 * protobuf payload into a hearing change. When hearing info is available, the device gain is
 * converted with the max gain for that mode.
 */
package com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class HearingChangeRpcRequestProvider(private val rpcGainConverter: RpcGainConverter) : IHearingChangeRequestProvider<GeneratedMessageLite<*,*>> {
    override fun getSubscribeHearingRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosHearing.ModeReadRequest.newBuilder().setSubscribe(true).build()
        return RpcRequest(request, "bos.hearing.hearing", "mode_read")
    }

    override fun mapHearingChange(data: ByteArray, ancTransparencyInfo: AncTransparencyInfo?): HearingChange {
        // Protobuf parsing throws InvalidProtocolBufferException on malformed bytes. That
        // exception propagates into the caller's stream.
        val modeState = BosHearing.ModeState.parseFrom(data)
        // The active mode picks which gain field and which max is used. Without hearing info the
        // gain is null. Any mode other than ANC or AT gives OFF and never NONE, so every parsed
        // message is emitted.
        return when(modeState.active) {
            BosHearing.Mode.ANC -> HearingChange.ANC(ancTransparencyInfo?.let {
                rpcGainConverter.getCoreGain(modeState.anc.gain.toDouble(), it.ancGainMax)
            }?.toFloat()
            )
            BosHearing.Mode.AT -> HearingChange.TRANSPARENCY(ancTransparencyInfo?.let {
                rpcGainConverter.getCoreGain(modeState.at.gain.toDouble(), it.transparencyGainMax)
            }?.toFloat()
            )
            else -> HearingChange.OFF
        }
    }

}
