/*
 * Builds the protobuf RPC requests that drive voice control on the device and decodes their
 * replies into SDK voice types. Every request targets the bos.voice_control.voice_control service
 * and differs only in method name, with most bodies coming from the base class's
 * generateDefaultRequest. Each request method has a matching response method that receives the
 * reply bytes. The mode and state queries send the same info request and read different fields of
 * its GetInfoResponse.
 */
package com.rentenia.sdk.android.api.voice.data.rpc

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.domain.entity.State
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceMode
import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.google.protobuf.GeneratedMessageLite
import com.rentenia.sdk.android.transport.utils.toLogString
import javax.inject.Inject

class RpcVoiceRequestProvider @Inject constructor() : BaseRpcProvider(), IVoiceRequestProvider<GeneratedMessageLite<*, *>> {

    private fun getVoiceControlInfo(): RpcRequest {
        return RpcRequest(generateDefaultRequest("voice_control", "info"), "bos.voice_control.voice_control", "info")
    }

    override fun disableVoiceCaptureRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("voice_control", "disable"), "bos.voice_control.voice_control", "disable")
    }

    /**
     * Reply checks are delegated to validateResponse with a label naming the operation, and the
     * same pattern serves enable, set mode, start and stop.
     */
    override fun disableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "disableVoiceCapture")
    }

    override fun enableVoiceCaptureRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("voice_control", "enable"), "bos.voice_control.voice_control", "enable")
    }

    override fun enableVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "enableVoiceCapture")
    }

    override fun getObserveVADRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(
            generateDefaultRequest("voice_control", "subscribe"),
            "bos.voice_control.voice_control",
            "subscribe"
        )
    }

    override fun getVoiceModeRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return getVoiceControlInfo()
    }

    /**
     * Parsing throws on bytes that are not a valid GetInfoResponse. The two mode flags are
     * combined: for example, gesture true and vad false gives GESTURE, and both false gives NONE.
     */
    override fun getVoiceModeResponse(bytes: ByteArray): VoiceMode {
        val response = BosVoiceControlRpc.GetInfoResponse.parseFrom(bytes)
        return if (response.mode.gesture && response.mode.vad) {
            VoiceMode.ALL
        } else if (response.mode.gesture) {
            VoiceMode.GESTURE
        } else if (response.mode.vad) {
            VoiceMode.VAD
        } else {
            VoiceMode.NONE
        }
    }

    override fun getVoiceStateRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return getVoiceControlInfo()
    }

    /**
     * Any state other than OFF counts as ON, so every other device state collapses into ON.
     */
    override fun getVoiceStateResponse(bytes: ByteArray): State {
        return if (BosVoiceControlRpc.GetInfoResponse.parseFrom(bytes).state != BosVoiceControlRpc.GetInfoResponse.State.OFF) {
            State.ON
        } else {
            State.OFF
        }
    }

    /**
     * Only a SPEECH_DETECTED VAD value activates the stream, and every other value reads as
     * DEACTIVATED.
     */
    override fun getVoiceStreamState(bytes: ByteArray): VoiceStreamState {
        return if (BosVoiceControlRpc.NotificationResponse.parseFrom(bytes).vad == BosVoiceControlRpc.NotificationResponse.VADNotification.SPEECH_DETECTED) {
            VoiceStreamState.ACTIVATED
        } else {
            VoiceStreamState.DEACTIVATED
        }
    }

    /**
     * Classifies bytes by whether they parse as a NotificationResponse. Any exception from parsing
     * is caught, logged as a warning and reported as false instead of being thrown.
     */
    override fun isVoiceStreamMessage(bytes: ByteArray): Boolean {
        return try {
            BosVoiceControlRpc.NotificationResponse.parseFrom(bytes)
            SdkLog.d("Received NotificationResponse, bytes: ${bytes.toLogString()}")
            true
        } catch (ex: Exception) {
            SdkLog.w("Received bytes:${bytes.toLogString()} could not be parsed into NotificationResponse")
            false
        }
    }

    /**
     * This is the inverse of getVoiceModeResponse: ALL sets both flags, GESTURE or VAD sets its
     * own flag, and NONE sets neither. For example, VAD sends gesture false and vad true.
     */
    override fun setVoiceModeRequest(mode: VoiceMode): IRequest<GeneratedMessageLite<*, *>> {
        val set = BosVoiceControlRpc.Mode.newBuilder()
            .setGesture(mode == VoiceMode.GESTURE || mode == VoiceMode.ALL)
            .setVad(mode == VoiceMode.VAD || mode == VoiceMode.ALL)
            .build()
        val message = BosVoiceControlRpc.SetModeRequest.newBuilder().setMode(set).build()
        return RpcRequest(message, "bos.voice_control.voice_control", "mode_set")
    }

    override fun setVoiceModeResponse(bytes: ByteArray): Boolean {
        SdkLog.d("setVoiceModeResponse ${bytes.toLogString()}")
        return validateResponse(bytes, "setVoiceMode")
    }

    /**
     * Unlike the default-bodied commands, this sends a built StreamingStartRequest that selects
     * the SPP transport channel.
     */
    override fun startVoiceCaptureRequest(): IRequest<GeneratedMessageLite<*, *>> {
        val message = BosVoiceControlRpc.StreamingStartRequest.newBuilder()
            .setChannel(BosVoiceControlRpc.StreamingStartRequest.TransportChannel.SPP)
            .build()
        return RpcRequest(message, "bos.voice_control.voice_control", "streaming_start")
    }

    override fun startVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "startVoiceCapture")
    }

    override fun stopVoiceCaptureRequest(): IRequest<GeneratedMessageLite<*, *>> {
        return RpcRequest(generateDefaultRequest("voice_control", "streaming_stop"), "bos.voice_control.voice_control", "streaming_stop")
    }

    override fun stopVoiceCaptureResponse(bytes: ByteArray): Boolean {
        return validateResponse(bytes, "stopVoiceCapture")
    }
}
