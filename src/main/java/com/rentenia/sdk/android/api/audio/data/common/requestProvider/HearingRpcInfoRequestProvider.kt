/*
 * Builds the RPC request that asks the device for hearing mode info, and decodes the protobuf
 * reply into an AncTransparencyInfo that holds preset counts and maximum gains for ANC and
 * transparency.
 */
package com.rentenia.sdk.android.api.audio.data.common.requestProvider

import com.rentenia.sdk.android.api.audio.domain.entity.AncTransparencyInfo
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

internal class HearingRpcInfoRequestProvider : BaseRpcProvider(),
        IHearingInfoRequestProvider<GeneratedMessageLite<*, *>> {

    override val ancInfoRequest: IRequest<GeneratedMessageLite<*, *>>
        get() = RpcRequest(
                generateDefaultRequest("hearing", "mode_info"),
                "bos.hearing.hearing", "mode_info"
        )

    override fun getAncInfoResponse(bytes: ByteArray): AncTransparencyInfo {
        // parseFrom throws on malformed bytes. If the anc or at message is unset, protobuf returns
        // its default instance, so that side reports zero counts and gains.
        return with(BosHearing.ModeInfo.parseFrom(bytes)) {
            AncTransparencyInfo(
                    anc.presetCount,
                    anc.gainMax,
                    at.presetCount,
                    at.gainMax
            )
        }
    }
}
