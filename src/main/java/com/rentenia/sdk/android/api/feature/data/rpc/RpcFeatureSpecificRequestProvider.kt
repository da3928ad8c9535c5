/*
 * Builds GetInfo RPC requests for one feature or for all features and converts a GetInfo reply
 * into a DeviceFeature. The injected mapper turns the protobuf feature type into the domain type.
 */
package com.rentenia.sdk.android.api.feature.data.rpc

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeature
import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.feature.domain.entity.State
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

class RpcFeatureSpecificRequestProvider @Inject constructor(
        private val rpcDeviceFeatureTypeMapper: Mapper<BosFeatureRpc.FeatureType, DeviceFeatureType>
) {

    fun getAllFeaturesRequest(): IRequest<GeneratedMessageLite<*, *>> {
        // No fid is set, so this message differs from getFeatureByIdRequest only by the missing
        // id.
        val request = BosFeatureRpc.GetInfoRequest.newBuilder().build()
        return RpcRequest(request, "bos.feature.feature", "get_info")
    }

    fun getFeatureByIdRequest(featureId: String): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosFeatureRpc.GetInfoRequest.newBuilder()
                .setFid(featureId)
                .build()
        return RpcRequest(request, "bos.feature.feature", "get_info")
    }

    /**
     * parseFrom throws if the bytes are not a valid GetInfoResponse.
     */
    fun getFeatureByIdResponse(bytes: ByteArray): DeviceFeature {
        val parsed = BosFeatureRpc.GetInfoResponse.parseFrom(bytes)

        return DeviceFeature(
                parsed.name,
                parsed.fid,
                rpcDeviceFeatureTypeMapper.map(parsed.ftype),
                "",
                if (parsed.enabled) State.ON else State.OFF
        )
    }

}
