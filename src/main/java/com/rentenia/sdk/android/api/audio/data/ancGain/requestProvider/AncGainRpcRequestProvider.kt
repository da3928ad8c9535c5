/*
 * Builds protobuf RPC requests to the hearing service that read and configure ANC mode, and parses
 * their byte replies. A read sends a non-subscribing mode_read and maps the returned ANC preset
 * onto the matching Filter, copying the gain into it. A write sends a mode_configure that
 * activates ANC with the filter's gain.
 */
package com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class AncGainRpcRequestProvider() : BaseRpcProvider(),
    IAncGainRequestProvider<GeneratedMessageLite<*, *>> {
    override fun getAncGainRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosHearing.ModeReadRequest.newBuilder()
            .setSubscribe(false)
            .build()
        return RpcRequest(request, "bos.hearing.hearing", "mode_read")
    }

    override fun getAncGainResponse(data: ByteArray): Filter {
        val response = BosHearing.ModeState.parseFrom(data)
        // first throws NoSuchElementException when no Filter's filterNumber equals the preset; the
        // gain is then written onto the shared enum constant.
        return Filter.values().first {
            it.filterNumber == response.anc.preset
        }.also { it.gain = response.anc.gain.toDouble() }
    }

    override fun setAncGainRequest(filter: Filter): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosHearing.ModeConfigure.newBuilder()
            .setActivate(true)
            .setMode(BosHearing.Mode.ANC)
            .setGain(filter.gain.toInt())
            .build()
        return RpcRequest(request, "bos.hearing.hearing", "mode_configure")
    }

    override fun setAncGainResponse(data: ByteArray) = validateResponse(data, "setAncGain")
}
