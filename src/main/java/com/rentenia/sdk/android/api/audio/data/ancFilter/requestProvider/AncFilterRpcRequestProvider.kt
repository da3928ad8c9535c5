/*
 * Builds protobuf RPC requests against the bos.hearing.hearing service and parses the byte replies
 * with the generated BosHearing types. Reading the current mode uses mode_read and listing ANC
 * presets uses mode_info. Both writes go through mode_configure and differ only in mode and
 * preset.
 */
package com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

class AncFilterRpcRequestProvider : BaseRpcProvider(), IAncFilterRequestProvider<GeneratedMessageLite<*, *>> {
    override fun getANCFilterRequest(): RpcRequest {
        return getModeRead()
    }

    override fun getANCFilterResponse(response: ByteArray): FilterState {
        val ancState = BosHearing.ModeState.parseFrom(response)
        // Only an active ANC mode counts as ON, with the ANC preset as the filter. Every other
        // mode maps to OFF, and no filter is set here.
        return if (ancState.active == BosHearing.Mode.ANC) {
            FilterState(State.ON).apply { filter = ancState.anc.preset }
        } else FilterState(State.OFF)
    }

    override fun getSupportedANCFiltersRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("hearing", "mode_info"), "bos.hearing.hearing", "mode_info")
    }

    override fun getSupportedANCFiltersResponse(bytes: ByteArray): List<Int> {
        val modeInfo = BosHearing.ModeInfo.parseFrom(bytes)
        // Presets are numbered from 1: a presetCount of 3 gives [1, 2, 3], and a count of 0 gives
        // an empty list.
        return (1..modeInfo.anc.presetCount).toList()
    }

    override fun setANCFilterOffRequest(): RpcRequest {
        return updateHearingState(true, BosHearing.Mode.OFF)
    }

    override fun setANCFilterOffResponse(response: ByteArray): Boolean {
        return validateResponse(response, "setANCFilterOff")
    }

    override fun setANCFilterRequest(filter: Int): RpcRequest {
        return updateHearingState(true, BosHearing.Mode.ANC, filter)
    }

    override fun setANCFilterResponse(response: ByteArray): Boolean {
        return validateResponse(response, "setANCFilter")
    }

    private fun getModeRead(): RpcRequest {
        val data = BosHearing.ModeReadRequest.newBuilder()
            .setSubscribe(false)
            .build()
        return RpcRequest(data!!, "bos.hearing.hearing", "mode_read")
    }

    /**
     * Preset defaults to the sentinel -1, which the off request relies on to leave preset unset. A
     * caller passing filter -1 to setANCFilterRequest would likewise send ANC with no preset.
     */
    private fun updateHearingState(activate: Boolean, mode: BosHearing.Mode, preset: Int = -1) : RpcRequest {
        val builder = BosHearing.ModeConfigure.newBuilder()
            .setActivate(activate)
            .setMode(mode)
        if (preset != -1) {
            // we set preset ONLY if a valid value is provided.
            builder.preset = preset
        }
        val data = builder.build()
        return RpcRequest(data, "bos.hearing.hearing", "mode_configure")
    }
}
