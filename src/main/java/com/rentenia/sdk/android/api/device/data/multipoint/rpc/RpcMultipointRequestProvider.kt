/*
 * Builds the protobuf RPC requests for the multipoint feature and reads the replies. Enable and
 * disable share one set_state call on the bos.feature.feature service and differ only in the
 * enable flag. State queries use get_info. Every request carries the MULTIPOINT feature id, so the
 * device applies it to that feature alone.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.api.model.config.ExtendedFeatureType
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

class RpcMultipointRequestProvider @Inject constructor() : BaseRpcProvider(), IMultipointRequestProvider<GeneratedMessageLite<*, *>> {

    /**
     * Single builder behind both enable and disable: true gives an enable request and false a
     * disable request, with no other difference.
     */
    private fun getSetStateRequest(enabled: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosFeatureRpc.SetStateRequest.newBuilder()
            .setFid(ExtendedFeatureType.MULTIPOINT.id)
            .setEnable(enabled)
            .build()
        // The service and method strings must match the device side exactly; a typo would address
        // a different or missing endpoint.
        return RpcRequest(request, "bos.feature.feature", "set_state")
    }

    override fun disableMultipointRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return getSetStateRequest(false)
    }

    override fun enableMultipointRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return getSetStateRequest(true)
    }

    override fun getStateRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosFeatureRpc.GetInfoRequest.newBuilder()
            .setFid(ExtendedFeatureType.MULTIPOINT.id)
            .build()
        return RpcRequest(request, "bos.feature.feature", "get_info")
    }

    /**
     * Delegates to BaseRpcProvider's validateResponse; the operation name labels which call was
     * being checked.
     */
    override fun parseDisableMultipointResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "disableMultipoint")
    }

    override fun parseEnableMultipointResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "enableMultipoint")
    }

    override fun parseStateResponse(bytes: ByteArray): State {
        // Protobuf parseFrom throws on bytes that are not a valid GetInfoResponse, so a malformed
        // reply surfaces as an exception rather than a state.
        val response = BosFeatureRpc.GetInfoResponse.parseFrom(bytes)
        // Only two outcomes exist: true maps to ON and anything else to OFF.
        return if (response.enabled) State.ON else State.OFF
    }

}
