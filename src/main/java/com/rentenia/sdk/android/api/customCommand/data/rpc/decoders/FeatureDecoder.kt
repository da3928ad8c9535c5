/*
 * Covers the feature service's get_info and set_state methods. decode serializes an empty request
 * of the matching type, and decodeFields lists fid for get_info and fid plus enable for set_state.
 * decodeResponse parses get_info replies as GetInfoResponse and passes set_state replies to
 * parseEmptyResponse. Unknown ids go to invalidDecode.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders

import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufBoolean
import com.rentenia.sdk.android.api.customCommand.feature.model.ProtobufString
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosFeatureRpc
import com.google.gson.Gson
import com.google.protobuf.InvalidProtocolBufferException

import javax.inject.Inject

internal class FeatureDecoder @Inject constructor(
    private val gson: Gson
) : BaseCustomDecoder() {

    override val serviceName = "feature"

    @Throws(MsdkException::class)
    override fun decode(methodId: Int): String = when (methodId) {
        toMethodId("get_info") -> gson.toJson(BosFeatureRpc.GetInfoRequest.newBuilder().build())
        toMethodId("set_state") -> gson.toJson(BosFeatureRpc.SetStateRequest.newBuilder().build())
        else -> invalidDecode(methodId)
    }

    @Throws(MsdkException::class)
    override fun decodeFields(methodId: Int): DecodeField = DecodeField(
        decodedProtobuf = decode(methodId),
        fields = when (methodId) {
            toMethodId("get_info") -> mapOf("fid" to ProtobufString())
            toMethodId("set_state") -> mapOf(
                "fid" to ProtobufString(),
                "enable" to ProtobufBoolean(),
            )
            else -> emptyMap()
        }
    )

    /**
     * Only get_info is parsed into a typed message, so only it can raise
     * InvalidProtocolBufferException here. set_state bytes are handed on to parseEmptyResponse.
     */
    @Throws(MsdkException::class, InvalidProtocolBufferException::class)
    override fun decodeResponse(methodId: Int, responseBytes: ByteArray): String = when (methodId) {
        toMethodId("get_info") -> gson.toJson(BosFeatureRpc.GetInfoResponse.parseFrom(responseBytes))
        toMethodId("set_state") -> parseEmptyResponse(responseBytes)
        else -> invalidDecode(methodId)
    }
}
