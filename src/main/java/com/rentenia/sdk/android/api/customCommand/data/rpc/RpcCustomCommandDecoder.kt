/*
 * Routes decoding requests for custom RPC commands to one of eighteen injected per-service
 * decoders, chosen by the command's numeric service ID. Both public methods look up each known
 * service name through RpcServiceIds at call time. They compare each result with the incoming ID
 * in a fixed order and pass the method ID, plus the raw bytes for responses, to the first decoder
 * that matches. The class keeps no state beyond the injected decoders, so calls can come in any
 * order. An ID that matches no name ends in an MsdkException.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc

import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BaseCustomDecoder
import com.rentenia.sdk.android.api.customCommand.feature.domain.ICustomCommandDecoder
import com.rentenia.sdk.android.api.model.custom.DecodeField
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import com.google.protobuf.InvalidProtocolBufferException

import java.lang.reflect.InvocationTargetException

import javax.inject.Inject
import javax.inject.Named

class RpcCustomCommandDecoder @Inject constructor(
    @Named("Action_Button") private val actionButtonDecoder: BaseCustomDecoder,
    @Named("Bluetooth") private val bluetoothDecoder: BaseCustomDecoder,
    @Named("Calibration") private val calibrationDecoder: BaseCustomDecoder,
    @Named("Data_Chain") private val dataChainDecoder: BaseCustomDecoder,
    @Named("Device") private val deviceDecoder: BaseCustomDecoder,
    @Named("Diagnostics") private val diagnosticsDecoder: BaseCustomDecoder,
    @Named("Echo") private val echoDecoder: BaseCustomDecoder,
    @Named("Feature") private val featureDecoder: BaseCustomDecoder,
    @Named("Hearing") private val hearingDecoder: BaseCustomDecoder,
    @Named("Language") private val languageDecoder: BaseCustomDecoder,
    @Named("Low_Latency") private val lowLatencyDecoder: BaseCustomDecoder,
    @Named("Media_Player") private val mediaPlayerDecoder: BaseCustomDecoder,
    @Named("Mimi") private val mimiDecoder: BaseCustomDecoder,
    @Named("Spatial_Audio") private val spatialAudioDecoder: BaseCustomDecoder,
    @Named("Voice_Control") private val voiceControlDecoder: BaseCustomDecoder,
    @Named("Dolby_Spatial") private val dolbySpatialDecoder: BaseCustomDecoder,
    @Named("Power_Manager") private val powerManagerDecoder: BaseCustomDecoder,
    @Named("Bass") private val bassDecoder: BaseCustomDecoder,
) : ICustomCommandDecoder {

    /**
     * The error message holds whatever RpcServiceIds.getServiceName gives for the unmatched ID,
     * not the raw number.
     */
    private fun getFailException(serviceId: Int): MsdkException {
        return MsdkException("Unrecognized service: ${RpcServiceIds.getServiceName(serviceId)}")
    }

    /**
     * A null result for an unknown name never equals the non-null serviceId, so that branch never
     * matches and does not throw.
     */
    private fun toServiceId(serviceName: String): Int? {
        return RpcServiceIds.getServiceId(serviceName)
    }

    /**
     * The when branches are not constants, so they are checked top to bottom, with one toServiceId
     * call per branch until one matches. If two names ever mapped to the same ID, say 7 for both
     * "echo" and "feature", ID 7 would reach the echo decoder because it is listed first.
     */
    @Throws(MsdkException::class)
    override fun decode(serviceId: Int, methodId: Int): DecodeField = when (serviceId) {
        toServiceId("action_button") -> actionButtonDecoder.decodeFields(methodId)
        toServiceId("bluetooth") -> bluetoothDecoder.decodeFields(methodId)
        toServiceId("imu_calibration") -> calibrationDecoder.decodeFields(methodId)
        toServiceId("data_streamer") -> dataChainDecoder.decodeFields(methodId)
        toServiceId("device") -> deviceDecoder.decodeFields(methodId)
        toServiceId("test_diagnostics") -> diagnosticsDecoder.decodeFields(methodId)
        toServiceId("echo") -> echoDecoder.decodeFields(methodId)
        toServiceId("feature") -> featureDecoder.decodeFields(methodId)
        toServiceId("hearing") -> hearingDecoder.decodeFields(methodId)
        toServiceId("language") -> languageDecoder.decodeFields(methodId)
        toServiceId("low_latency") -> lowLatencyDecoder.decodeFields(methodId)
        toServiceId("player") -> mediaPlayerDecoder.decodeFields(methodId)
        toServiceId("mimi") -> mimiDecoder.decodeFields(methodId)
        toServiceId("spatial_audio") -> spatialAudioDecoder.decodeFields(methodId)
        toServiceId("voice_control") -> voiceControlDecoder.decodeFields(methodId)
        toServiceId("spatial_audio_dolby") -> dolbySpatialDecoder.decodeFields(methodId)
        toServiceId("power_manager") -> powerManagerDecoder.decodeFields(methodId)
        // The crusher service is handled by the decoder injected as Bass.
        toServiceId("crusher") -> bassDecoder.decodeFields(methodId)
        else -> throw getFailException(serviceId)
    }

    /**
     * Turns a response payload into a String using the same name-to-decoder routing as decode. The
     * two when lists must keep the same pairings, or a service could resolve its fields but throw
     * on its responses. The annotation tells Java callers which checked exceptions may come up
     * from the service decoders, and none of them are caught here.
     */
    @Throws(
        MsdkException::class,
        InvalidProtocolBufferException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decodeResponse(serviceId: Int, methodId: Int, responseBytes: ByteArray): String =
        when (serviceId) {
            toServiceId("action_button") -> actionButtonDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("bluetooth") -> bluetoothDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("imu_calibration") -> calibrationDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("data_streamer") -> dataChainDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("device") -> deviceDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("test_diagnostics") -> diagnosticsDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("echo") -> echoDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("feature") -> featureDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("hearing") -> hearingDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("language") -> languageDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("low_latency") -> lowLatencyDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("player") -> mediaPlayerDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("mimi") -> mimiDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("spatial_audio") -> spatialAudioDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("voice_control") -> voiceControlDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("spatial_audio_dolby") -> dolbySpatialDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            toServiceId("power_manager") -> powerManagerDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            // When no branch matches, the else throws the same MsdkException as decode, before
            // responseBytes is passed to any decoder.
            toServiceId("crusher") -> bassDecoder.decodeResponse(
                methodId,
                responseBytes
            )
            else -> throw getFailException(serviceId)
        }

}
