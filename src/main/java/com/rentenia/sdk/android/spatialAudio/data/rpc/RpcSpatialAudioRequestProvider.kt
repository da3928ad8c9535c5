/*
 * Builds protobuf RPC requests for reading and setting the spatial audio source mode and decodes
 * their responses. Each request method wraps a protobuf payload in an RpcRequest addressed by the
 * shared interface ID and a per-function ID. Each response method parses the raw bytes returned.
 * The two injected mappers translate the mode between protobuf and domain types, one in each
 * direction.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

class RpcSpatialAudioRequestProvider @Inject constructor(
    private val domainModeMapper: Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode>,
    private val fwModeMapper: Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode>
) : BaseRpcProvider(), IRequestProvider<GeneratedMessageLite<*, *>> {

    companion object {
        private const val FUNCTION_ID_INFO_GET = "info_get"
        private const val FUNCTION_ID_AUDIO_SOURCE_MODE_SET = "audio_source_mode_set"
        /**
         * Both function IDs are sent under this single interface ID, so a request is identified by
         * the pair.
         */
        private const val INTERFACE_ID = "bos.spatial_audio.spatial_audio"
    }

    /**
     * The subscribe flag is only copied into the payload; this method sends nothing itself.
     */
    override fun getSpatialModeRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        val requestPayload = BosSpatialAudio.InfoGetRequest.newBuilder()
                .setSubscribe(subscribe)
                .build()
        return RpcRequest(requestPayload, INTERFACE_ID, FUNCTION_ID_INFO_GET)
    }

    override fun getSpatialModeResponse(response: ByteArray): SpatialAudioInfo {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and nothing here
        // catches it, so the caller gets the exception.
        val info = BosSpatialAudio.Info.parseFrom(response)
        val isAvailable = info.isAvailable
        val mode = domainModeMapper.map(info.audioSourceMode)

        return SpatialAudioInfo(isAvailable, mode)
    }

    override fun setSpatialModeRequest(mode: SpatialAudioSourceMode): IRequest<GeneratedMessageLite<*, *>> {
        val requestPayload = BosSpatialAudio.AudioSourceModeSetRequest.newBuilder()
                .setMode(fwModeMapper.map(mode))
                .build()
        return RpcRequest(requestPayload, INTERFACE_ID, FUNCTION_ID_AUDIO_SOURCE_MODE_SET)
    }

    override fun setSpatialModeResponse(response: ByteArray): Boolean {
        // Unlike the info response, no payload is decoded here; only the validation result from
        // BaseRpcProvider is returned.
        return validateResponse(response, "setSpatialModeResponse")
    }
}
