/*
 * Builds RPC requests for the bass feature's on/off state, intensity level and configuration, and
 * parses the protobuf byte responses back into domain values. Every request is addressed to the
 * "bos.crusher.crusher" service. State writes and level writes both send a CrusherRequest through
 * "state_set", and both kinds of read go through "state_get". Every parse method decodes a
 * CrusherResponse or CrusherConfigResponse and turns any decoding error into an MsdkException that
 * carries the raw bytes.
 */
package com.rentenia.sdk.android.api.bass.data.rpc

import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosCrusher
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import java.util.Arrays
import javax.inject.Inject

internal class RpcBassRequestProvider @Inject constructor() : BaseRpcProvider(), IBassRequestProviderWithConfig<GeneratedMessageLite<*, *>> {

    /**
     * The subscribe flag is copied into the read request, and the bassLevelRequest getter reuses
     * this builder with subscribe set to false.
     */
    override fun getBassStateRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        val request = BosCrusher.CrusherReadRequest.newBuilder()
                .setSubscribe(subscribe)
                .build()
        return RpcRequest(request, "bos.crusher.crusher", "state_get")
    }

    override fun setBassStateRequest(state: State): IRequest<GeneratedMessageLite<*, *>> {
        // Only State.ON sets isActive to true and OFF sets it to false; intensity is not set on
        // this request.
        val request = BosCrusher.CrusherRequest.newBuilder()
                .setIsActive(state == State.ON)
                .build()
        return RpcRequest(request, "bos.crusher.crusher", "state_set")
    }

    override fun getBassStateResponse(response: ByteArray, isNotification: Boolean): State {
        try {
            val bassResponse = BosCrusher.CrusherResponse.parseFrom(response)
            return if (bassResponse.isActive) State.ON else State.OFF
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(response)}")
        }
    }

    override fun setBassStateResponse(response: ByteArray): Boolean {
        try {
            // Returns true whenever parsing succeeds, because protobuf parseFrom returns a message
            // rather than null; bytes that fail to decode throw MsdkException instead of returning
            // false.
            return BosCrusher.CrusherResponse.parseFrom(response) != null
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(response)}")
        }
    }

    /**
     * Level reads send the same state_get message as state reads, so one CrusherResponse carries
     * both isActive and intensity.
     */
    override val bassLevelRequest get() = getBassStateRequest(false)

    override fun setBassLevelRequest(level: Int): IRequest<GeneratedMessageLite<*, *>> {
        // Only intensity is set here, so a level write does not set isActive.
        val request = BosCrusher.CrusherRequest.newBuilder()
                .setIntensity(level)
                .build()
        return RpcRequest(request, "bos.crusher.crusher", "state_set")
    }

    override fun getBassLevelResponse(response: ByteArray, isNotification: Boolean): Int {
        try {
            val bassResponse = BosCrusher.CrusherResponse.parseFrom(response)
            return bassResponse.intensity
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(response)}")
        }
    }

    override fun setBassLevelResponse(response: ByteArray): Boolean {
        try {
            return BosCrusher.CrusherResponse.parseFrom(response) != null
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(response)}")
        }
    }


    override val configRequest: IRequest<GeneratedMessageLite<*, *>> get() {
        // Unlike the other requests, this one wraps the inherited default request built from
        // "crusher" and "config_get" instead of a crusher-specific message.
        return RpcRequest(generateDefaultRequest("crusher", "config_get"), "bos.crusher.crusher",
                "config_get")
    }

    override fun parseGetConfigResponse(bytes: ByteArray): BassConfig {
        try {
            val bassResponse = BosCrusher.CrusherConfigResponse.parseFrom(bytes)
            // The read-only flag and the maximum intensity are passed to BassConfig in that order.
            val readOnlyIntensity = bassResponse.intensityReadOnly
            val maxIntensity = bassResponse.maxIntensity
            return BassConfig(readOnlyIntensity, maxIntensity)
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${Arrays.toString(bytes)}")
        }
    }
}
