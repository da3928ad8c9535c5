/*
 * Builds the protobuf RPC requests for the spatial-audio HRTF settings and turns the byte replies
 * into Booleans. Each provide method wraps a message in an RpcRequest for the service
 * "bos.spatial_audio.dolby.spatial_audio_dolby" under a function name. Its matching parse method
 * reads the reply for that call. The two read parsers first try the expected message and, if
 * parsing throws, return what the inherited validateResponse gives for the bytes and a function
 * name. The two set parsers only call validateResponse. The class holds no state.
 */
package com.rentenia.sdk.android.device.dolby.data.rpc

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialRequestProvider
import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

internal class DolbySpatialRpcRequestProvider @Inject constructor() :
    BaseRpcProvider(), IDolbySpatialRequestProvider<GeneratedMessageLite<*, *>> {

    /**
     * Empty bytes return null without parsing. A parsed message without the supported field also
     * returns null, so null means no value was read, not false.
     */
    override fun parseGetClientHRTFProcessingSupportedRequest(bytes: ByteArray): Boolean? {
        if (bytes.isNotEmpty()) {
            try {
                val response = BosSpatialAudioDolby.AudioGatewayHRTFSupport.parseFrom(bytes)
                return if (response.hasSupported()) response.supported else null
            } catch (exception: Exception) {
                // Any exception from parseFrom lands here, so the result comes from
                // validateResponse instead of the message field.
                return validateResponse(bytes, "get_client_dolby_audio_processing_supported")
            }
        }
        return null
    }

    /**
     * Follows the same order as the support parser: empty bytes give null, a missing field gives
     * null, and a parse failure falls back to validateResponse.
     */
    override fun parseReadHRTFOverrideResponse(bytes: ByteArray): Boolean? {
        if (bytes.isNotEmpty()) {
            try {
                val response = BosSpatialAudioDolby.GaltetoHRTFOverrideReadResponse
                        .parseFrom(bytes)
                return if (response.hasGaltetoOverride()) response.galtetoOverride else null
            } catch (exception: Exception) {
                return validateResponse(bytes, "read_hrtf_processing_override")
            }
        }
        return null
    }

    /**
     * A set reply carries no value to read, so the result is only what validateResponse reports
     * for these bytes and this function name.
     */
    override fun parseSetClientHRTFProcessingSupportedResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "set_client_dolby_audio_processing_support")
    }

    override fun parseSetHRTFOverrideResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "set_hrtf_processing_override")
    }

    /**
     * Unlike the other requests, the body here comes from generateDefaultRequest with the short
     * service name and the function, not from a built message.
     */
    override fun provideGetClientHRTFProcessingSupportedRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
            generateDefaultRequest(
                "spatial_audio_dolby",
                "read_client_dolby_audio_processing_support"
            ),
            "bos.spatial_audio.dolby.spatial_audio_dolby",
            "read_client_dolby_audio_processing_support"
        )
    }

    /**
     * The subscribe flag is copied into the read request as given.
     */
    override fun provideReadHRTFOverrideRequest(
        subscribe: Boolean
    ): IRequest<GeneratedMessageLite<*, *>> {
        val response = BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest.newBuilder()
            .setSubscribe(subscribe)
            .build()
        return RpcRequest(
            response,
            "bos.spatial_audio.dolby.spatial_audio_dolby",
            "read_hrtf_processing_override"
        )
    }

    override fun provideSetClientHRTFProcessingSupportedRequest(
        supported: Boolean
    ): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport.newBuilder()
            .setSupported(supported)
            .build()
        return RpcRequest(
            request,
            "bos.spatial_audio.dolby.spatial_audio_dolby",
            "set_client_dolby_audio_processing_support"
        )
    }

    override fun provideSetHRTFOverrideRequest(
        enabled: State
    ): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride.newBuilder()
            .setOverride(enabled == State.ON)
            .build()
        return RpcRequest(
            request,
            "bos.spatial_audio.dolby.spatial_audio_dolby",
            "set_hrtf_processing_override"
        )
    }
}
