/*
 * Builds the RPC requests that read and write sound options and decodes their replies into the
 * domain SoundIconMode. The mode travels as the single boolean reducedSetOfPrompts, true for
 * REDUCED and false otherwise. Both parsers wrap any failure in an MsdkException that carries the
 * raw bytes.
 */
package com.rentenia.sdk.android.api.system.data.rpc

import com.rentenia.sdk.android.api.system.domain.entity.SoundIconMode
import com.rentenia.sdk.android.api.system.domain.soundicon.ISoundIconRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosSounds
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite

import javax.inject.Inject

class SoundIconRpcRequestProvider @Inject constructor() : BaseRpcProvider(),
    ISoundIconRequestProvider<GeneratedMessageLite<*, *>> {

    /**
     * Reading uses the shared default request shape from BaseRpcProvider, naming the sounds
     * service and its options_get method.
     */
    override fun provideGetSoundIconModeRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
            generateDefaultRequest(
                "sounds",
                "options_get"
            ),
            "bos.sounds.sounds",
            "options_get"
        )
    }

    override fun provideSetSoundIconModeRequest(mode: SoundIconMode): IRequest<GeneratedMessageLite<*, *>> {
        // Any mode other than REDUCED is sent as false, so it reads back as FULL.
        val request = BosSounds.SoundsOptionsRequest.newBuilder()
            .setReducedSetOfPrompts(mode == SoundIconMode.REDUCED)
            .build()

        return RpcRequest(request, "bos.sounds.sounds", "options_set")
    }

    override fun parseGetSoundIconModeResponse(bytes: ByteArray): SoundIconMode {
        return try {
            val response = BosSounds.SoundsOptionsResponse.parseFrom(bytes)
            // Only true maps to REDUCED; false gives FULL.
            return when (response.reducedSetOfPrompts) {
                true -> SoundIconMode.REDUCED
                else -> SoundIconMode.FULL
            }
        } catch (e: Exception) {
            // contentToString lists each byte as a signed decimal number, so the message shows the
            // exact reply that failed to parse.
            throw MsdkException("Response unsuccessful, data=${bytes.contentToString()}")
        }
    }

    override fun parseSetSoundIconModeResponse(bytes: ByteArray): Boolean {
        return try {
            // Success means the bytes parse as a SoundsOptionsResponse; a parse failure becomes an
            // MsdkException rather than false.
            BosSounds.SoundsOptionsResponse.parseFrom(bytes) != null
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=${bytes.contentToString()}")
        }
    }
}
