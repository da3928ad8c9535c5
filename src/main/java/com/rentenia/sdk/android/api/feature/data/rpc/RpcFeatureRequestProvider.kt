/*
 * Implements the generic feature request contract over protobuf RPC. Each check or set call builds
 * a message for the "bos.feature.feature" service, and the matching response method decodes the
 * reply bytes. Both request methods key the message by the feature id string.
 */
package com.rentenia.sdk.android.api.feature.data.rpc

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

class RpcFeatureRequestProvider @Inject constructor() : BaseRpcProvider(), FeatureRequestProvider<GeneratedMessageLite<*, *>> {

    override fun isFeatureEnabledRequest(id: String): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosFeatureRpc.GetInfoRequest.newBuilder()
                .setFid(id)
                .build()

        // The service name and the "get_info" method select the remote handler that reads this
        // feature's state.
        return RpcRequest(request, "bos.feature.feature", "get_info")
    }

    /**
     * Decodes the reply bytes and returns only the enabled flag of the GetInfo response.
     */
    override fun isFeatureEnabledResponse(bytes: ByteArray): Boolean =
            BosFeatureRpc.GetInfoResponse.parseFrom(bytes).enabled

    override fun setFeatureStatusRequest(id: String, status: State): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosFeatureRpc.SetStateRequest.newBuilder()
                .setFid(id)
                .setEnable(status == State.ON)
                .build()

        return RpcRequest(request, "bos.feature.feature", "set_state")
    }

    /**
     * The result depends entirely on the inherited validateResponse, and "setFeatureStatus" is the
     * label passed along with the bytes.
     */
    override fun setFeatureStatusResponse(bytes: ByteArray): Boolean =
            validateResponse(bytes, "setFeatureStatus")

}
