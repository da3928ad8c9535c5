/*
 * Expresses ANC control as protobuf RPC calls to the "bos.hearing.hearing" service. Reading sends
 * mode_read, and setting sends mode_configure with the state mapped to the hearing mode ANC or
 * OFF. Read responses are parsed as a ModeState, and set responses are checked through the
 * inherited validateResponse.
 */
package com.rentenia.sdk.android.api.audio.data.anc.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class AncRpcRequestProvider : BaseRpcProvider(), IAncRequestProvider<GeneratedMessageLite<*, *>> {
    override fun getANCStateRequest(): RpcRequest {
        return modeRead
    }

    override fun setANCStateRequest(
        state: State,
        defaultFilter: Int?,
    ): RpcRequest {
        // activate is always true, and no preset is passed, so the default of -1 leaves the preset
        // field unset; defaultFilter plays no part.
        return updateHearingState(
            activate = true,
            mode = if (state == State.ON) BosHearing.Mode.ANC else BosHearing.Mode.OFF,
        )
    }

    /**
     * This is a getter, so a new request object is built on each access.
     */
    private val modeRead: RpcRequest
        get() {
            val request: BosHearing.ModeReadRequest = BosHearing.ModeReadRequest.newBuilder()
                .setSubscribe(false)
                .build()
            return RpcRequest(request, "bos.hearing.hearing", "mode_read")
        }

    private fun updateHearingState(
        activate: Boolean,
        mode: BosHearing.Mode,
        preset: Int = -1,
    ): RpcRequest {
        val builder = BosHearing.ModeConfigure.newBuilder()
            .setActivate(activate)
            .setMode(mode)
        if (preset != -1) {
            builder.setPreset(preset)
        }
        val configure = builder.build()
        return RpcRequest(configure, "bos.hearing.hearing", "mode_configure")
    }

    override fun getANCStateResponse(data: ByteArray): State {
        val response = BosHearing.ModeState.parseFrom(data)
        // Any active mode other than ANC reads as OFF.
        return if (response.getActive() == BosHearing.Mode.ANC) {
            State.ON
        } else {
            State.OFF
        }
    }

    override fun setANCStateResponse(data: ByteArray): Boolean {
        return validateResponse(data, "setANCState")
    }
}
