/*
 * Builds protobuf RPC requests that read or set the audio output mode, and turns reply bytes back
 * into domain values. Both requests address the service "bos.audio_out.audio_out" and differ only
 * in the method name, "mode_get" or "mode_set". Both parsers decode the bytes as AudioOutResponse
 * and replace any failure with an MsdkException that carries the raw bytes. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.rentenia.sdk.android.api.audio.data.outputMode.rpc

import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.protobuf.BosAudioOutRpc.AudioOutMode
import com.rentenia.sdk.android.protobuf.BosAudioOutRpc.AudioOutRequest
import com.rentenia.sdk.android.protobuf.BosAudioOutRpc.AudioOutResponse
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import java.util.Arrays

/**
 * Class which handles pure packets generation and parsing logic of audio output mode service.
 * Only these methods should assemble/parse packets related to output mode service
 */
class AudioOutputModeRpcRequestProvider : BaseRpcProvider(),
    IAudioOutputModeRequestProvider<GeneratedMessageLite<*, *>> {
    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider.parseGetOutputModeResponse
     */
    override fun parseGetOutputModeResponse(bytes: ByteArray): AudioOutputMode {
        // Every failure inside the try block is caught and rethrown as the same "Response
        // unsuccessful" MsdkException, including the unknown-mode exception thrown below. Callers
        // therefore never see the unknown-mode message.
        val response: AudioOutResponse
        try {
            response = AudioOutResponse.parseFrom(bytes)
            // Only MODE_HIFI and MODE_NORMAL map to domain values. Any other decoded mode throws,
            // and that exception ends in the catch below.
            return when (response.mode) {
                AudioOutMode.MODE_HIFI -> AudioOutputMode.HIFI
                AudioOutMode.MODE_NORMAL -> AudioOutputMode.NORMAL
                else -> throw MsdkException("audio output mode state unknown")
            }
        } catch (e: Exception) {
            // Arrays.toString renders the raw reply in the message, so a reply of bytes 1 and 2
            // shows as data=[1, 2] and an empty reply shows as data=[].
            throw MsdkException("Response unsuccessful, data=" + Arrays.toString(bytes))
        }
    }

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider.parseSetOutputModeResponse
     */
    override fun parseSetOutputModeResponse(bytes: ByteArray): Boolean {
        try {
            AudioOutResponse.parseFrom(bytes)
            // The result is true whenever the bytes decode, whatever mode the reply holds, and the
            // decoded message is discarded.
            return true
        } catch (e: Exception) {
            throw MsdkException("Response unsuccessful, data=" + Arrays.toString(bytes))
        }
    }

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider.provideGetOutputModeRequest
     */
    override fun provideGetOutputModeRequest(): IRequest<GeneratedMessageLite<*, *>> {
        // The get request comes from the base class helper, given the service and method names.
        // The set request below is built directly as an AudioOutRequest.
        val request = generateDefaultRequest("audio_out", "mode_get")
        return RpcRequest(
            request,
            "bos.audio_out.audio_out",
            "mode_get"
        )
    }

    /**
     * @see com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider.provideSetOutputModeRequest
     */
    override fun provideSetOutputModeRequest(mode: AudioOutputMode): IRequest<GeneratedMessageLite<*, *>> {
        // Only NORMAL maps to MODE_NORMAL. Every other domain value, HIFI included, is sent as
        // MODE_HIFI.
        val value =
            if (mode === AudioOutputMode.NORMAL) AudioOutMode.MODE_NORMAL else AudioOutMode.MODE_HIFI
        val request = AudioOutRequest.newBuilder().setMode(value).build()
        // It shares the get request's service name and differs only in the method name "mode_set".
        return RpcRequest(request, "bos.audio_out.audio_out", "mode_set")
    }
}
