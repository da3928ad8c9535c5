/*
 * Converts a method id and a JSON payload into a CustomRequest for the Dolby spatial audio
 * service. encode() selects the protobuf message, and methodName() yields the matching wire name.
 * The bytes, the message and the qualified service name are packed together. Fourteen names are
 * handled: seven send Empty and ignore the payload, and seven parse the JSON.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders

import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosRpc
import com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.gson.Gson
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject

/**
 * Encodes JSON payloads for the Dolby spatial audio service (spatial_audio_dolby) into RPC requests. Methods without
 * parameters send an empty message; the others read their request message from the JSON.
 */
internal class DolbySpatialEncoder @Inject constructor(private val gson: Gson) : BaseCustomEncoder() {

    override val serviceName: String = "spatial_audio_dolby"

    /**
     * The RpcRequest in encode() uses this qualified name rather than serviceName.
     */
    override fun getServiceNameWithPackage(): String = "bos.spatial_audio.dolby.spatial_audio_dolby"

    @Throws(MsdkException::class)
    override fun encode(methodId: Int, payloadJsonString: String): CustomRequest {
        // Branches are checked in order, and the first whose toMethodId value equals methodId is
        // taken. For example, the id for lwh_configure parses the JSON as an LWHConfigure and is
        // sent as "lwh_configure". Any other id returns through invalidEncode() without building a
        // message.
        val request: GeneratedMessageLite<*, *> = when (methodId) {
            toMethodId("hop_configure") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.HOPConfigure::class.java)
            toMethodId("hop_read") -> BosRpc.Empty.newBuilder().build()
            toMethodId("iht_configure") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.IHTConfigure::class.java)
            // These trigger and set calls carry no fields, so any payload passed with them is
            // dropped.
            toMethodId("iht_manual_recentering_trigger") -> BosRpc.Empty.newBuilder().build()
            toMethodId("iht_read") -> BosRpc.Empty.newBuilder().build()
            toMethodId("iht_ref_axis_set") -> BosRpc.Empty.newBuilder().build()
            toMethodId("iht_upright_calibrate_update") -> BosRpc.Empty.newBuilder().build()
            toMethodId("iht_walk_detection_state") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.IHTWalkDetectionRequest::class.java)
            toMethodId("lwh_configure") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.LWHConfigure::class.java)
            toMethodId("lwh_read") -> BosRpc.Empty.newBuilder().build()
            // The message type here is not named after the method, so the JSON must match the
            // fields of ConfigureAudioGatewayHRTFSupport.
            toMethodId("set_client_dolby_audio_processing_support") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport::class.java)
            toMethodId("read_client_dolby_audio_processing_support") -> BosRpc.Empty.newBuilder().build()
            toMethodId("set_hrtf_processing_override") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride::class.java)
            // Unlike the other reads, this one parses its payload, into a
            // GaltetoHRTFOverrideReadRequest.
            toMethodId("read_hrtf_processing_override") -> gson.fromJson(payloadJsonString, BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest::class.java)
            else -> return invalidEncode(methodId)
        }
        // This runs only after a branch above matched, so the name comes from the same id that
        // chose the message.
        val method = methodName(methodId)
        return CustomRequest(request.toByteArray(), RpcRequest(request, getServiceNameWithPackage(), method))
    }

    /**
     * Keep these fourteen names in step with encode(); an id listed only there would be sent with
     * an empty method name from the else branch.
     */
    private fun methodName(methodId: Int): String = when (methodId) {
        toMethodId("hop_configure") -> "hop_configure"
        toMethodId("hop_read") -> "hop_read"
        toMethodId("iht_configure") -> "iht_configure"
        toMethodId("iht_manual_recentering_trigger") -> "iht_manual_recentering_trigger"
        toMethodId("iht_read") -> "iht_read"
        toMethodId("iht_ref_axis_set") -> "iht_ref_axis_set"
        toMethodId("iht_upright_calibrate_update") -> "iht_upright_calibrate_update"
        toMethodId("iht_walk_detection_state") -> "iht_walk_detection_state"
        toMethodId("lwh_configure") -> "lwh_configure"
        toMethodId("lwh_read") -> "lwh_read"
        toMethodId("set_client_dolby_audio_processing_support") -> "set_client_dolby_audio_processing_support"
        toMethodId("read_client_dolby_audio_processing_support") -> "read_client_dolby_audio_processing_support"
        toMethodId("set_hrtf_processing_override") -> "set_hrtf_processing_override"
        toMethodId("read_hrtf_processing_override") -> "read_hrtf_processing_override"
        else -> invalidEncode(methodId).let { "" }
    }
}
