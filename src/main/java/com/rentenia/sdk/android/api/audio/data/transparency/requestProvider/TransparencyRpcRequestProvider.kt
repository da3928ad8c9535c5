/*
 * Implements the transparency calls as protobuf RPCs on the bos.hearing.hearing service. Each
 * request method builds a message and wraps it with a method name, and each response method parses
 * the reply bytes with the matching message parser. Unlike the other two transports, this one
 * supports listing transparency filters.
 */
package com.rentenia.sdk.android.api.audio.data.transparency.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class TransparencyRpcRequestProvider :
    BaseRpcProvider(),
    ITransparencyRequestProvider<GeneratedMessageLite<*, *>> {
    override fun setTransparencyStateRequest(
        state: State,
        defaultFilter: Filter?
    ): RpcRequest {
        // ON maps to the AT hearing mode and anything else to OFF. activate is true in both cases,
        // and defaultFilter is ignored.
        val bosState = if (state == State.ON) BosHearing.Mode.AT else BosHearing.Mode.OFF
        val rpcRequest = BosHearing.ModeConfigure.newBuilder().apply {
            activate = true
            mode = bosState
        }.build()

        return RpcRequest(
            rpcRequest,
            "bos.hearing.hearing",
            "mode_configure"
        )
    }

    override fun setTransparencyStateResponse(data: ByteArray): Boolean {
        return validateResponse(data, "setTransparencyState")
    }

    override fun getTransparencyStateRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val rpcRequest = BosHearing.ModeReadRequest.newBuilder().apply {
            subscribe = false
        }.build()

        return RpcRequest(
            rpcRequest,
            "bos.hearing.hearing",
            "mode_read"
        )
    }

    override fun getTransparencyStateResponse(data: ByteArray): State {
        val bosHearing = BosHearing.ModeState.parseFrom(data)

        // Any active mode other than AT reads as OFF.
        return if (bosHearing.active == BosHearing.Mode.AT) {
            State.ON
        } else {
            State.OFF
        }
    }

    override fun getSupportedTransparencyFiltersRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
            generateDefaultRequest("hearing", "mode_info"),
            "bos.hearing.hearing",
            "mode_info"
        )
    }

    override fun getSupportedTransparencyFiltersResponse(bytes: ByteArray): List<Int> {
        val response = BosHearing.ModeInfo.parseFrom(bytes)
        // Returns 1-based preset numbers: a presetCount of 3 gives [1, 2, 3], and a count of 0
        // gives an empty list.
        return (1..response.at.presetCount).toList()
    }
}
