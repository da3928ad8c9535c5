/*
 * Routes a custom command to the encoder for its RPC service. encode compares the numeric
 * serviceId with the id that RpcServiceIds gives for each known service name. It then hands
 * methodId and the JSON payload to the matching injected encoder. Each encoder is picked by its
 * @Named qualifier, so supporting another service needs both a constructor parameter and a branch
 * in encode. An id that matches no branch ends in an MsdkException.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc

import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BaseCustomEncoder
import com.rentenia.sdk.android.api.customCommand.feature.domain.ICustomCommandEncoder
import com.rentenia.sdk.android.api.model.custom.CustomRequest
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import javax.inject.Inject
import javax.inject.Named

/**
 * Several qualifiers differ from the service name they serve: Calibration serves imu_calibration,
 * Data_Chain serves data_streamer, Diagnostics serves test_diagnostics, Media_Player serves
 * player, and Bass serves crusher.
 */
class RpcCustomCommandEncoder @Inject constructor(
    @Named("Action_Button") private val actionButtonEncoder: BaseCustomEncoder,
    @Named("Bluetooth") private val bluetoothEncoder: BaseCustomEncoder,
    @Named("Calibration") private val calibrationEncoder: BaseCustomEncoder,
    @Named("Data_Chain") private val dataChainEncoder: BaseCustomEncoder,
    @Named("Device") private val deviceEncoder: BaseCustomEncoder,
    @Named("Diagnostics") private val diagnosticsEncoder: BaseCustomEncoder,
    @Named("Echo") private val echoEncoder: BaseCustomEncoder,
    @Named("Feature") private val featureEncoder: BaseCustomEncoder,
    @Named("Hearing") private val hearingEncoder: BaseCustomEncoder,
    @Named("Language") private val languageEncoder: BaseCustomEncoder,
    @Named("Low_Latency") private val lowLatencyEncoder: BaseCustomEncoder,
    @Named("Media_Player") private val mediaPlayerEncoder: BaseCustomEncoder,
    @Named("Mimi") private val mimiEncoder: BaseCustomEncoder,
    @Named("Spatial_Audio") private val spatialAudioEncoder: BaseCustomEncoder,
    @Named("Voice_Control") private val voiceControlEncoder: BaseCustomEncoder,
    @Named("Dolby_Spatial") private val dolbySpatialEncoder: BaseCustomEncoder,
    @Named("Power_Manager") private val powerManagerEncoder: BaseCustomEncoder,
    @Named("Bass") private val bassEncoder: BaseCustomEncoder
) : ICustomCommandEncoder {

    /**
     * Where this lookup yields null, the branch can never equal the non-null Int serviceId, so
     * that service falls through to the else error.
     */
    private fun String.toServiceId(): Int? = RpcServiceIds.getServiceId(this)

    override fun encode(
        serviceId: Int,
        methodId: Int,
        payloadJsonString: String
    ): CustomRequest {

        // Branches are checked top to bottom, and each one looks its id up again on every call
        // until one matches. The first equal id wins, so if two names ever shared an id, only the
        // earlier encoder would run. For example, a serviceId equal to the id of "bluetooth"
        // reaches bluetoothEncoder once the action_button comparison has failed.
        return when (serviceId) {
            "action_button".toServiceId() -> actionButtonEncoder.encode(methodId, payloadJsonString)
            "bluetooth".toServiceId() -> bluetoothEncoder.encode(methodId, payloadJsonString)
            "imu_calibration".toServiceId() -> calibrationEncoder.encode(methodId, payloadJsonString)
            "data_streamer".toServiceId() -> dataChainEncoder.encode(methodId, payloadJsonString)
            "device".toServiceId() -> deviceEncoder.encode(methodId, payloadJsonString)
            "test_diagnostics".toServiceId() -> diagnosticsEncoder.encode(methodId, payloadJsonString)
            "echo".toServiceId() -> echoEncoder.encode(methodId, payloadJsonString)
            "feature".toServiceId() -> featureEncoder.encode(methodId, payloadJsonString)
            "hearing".toServiceId() -> hearingEncoder.encode(methodId, payloadJsonString)
            "language".toServiceId() -> languageEncoder.encode(methodId, payloadJsonString)
            "low_latency".toServiceId() -> lowLatencyEncoder.encode(methodId, payloadJsonString)
            "player".toServiceId() -> mediaPlayerEncoder.encode(methodId, payloadJsonString)
            "mimi".toServiceId() -> mimiEncoder.encode(methodId, payloadJsonString)
            "spatial_audio".toServiceId() -> spatialAudioEncoder.encode(methodId, payloadJsonString)
            "voice_control".toServiceId() -> voiceControlEncoder.encode(methodId, payloadJsonString)
            "spatial_audio_dolby".toServiceId() -> dolbySpatialEncoder.encode(methodId, payloadJsonString)
            "power_manager".toServiceId() -> powerManagerEncoder.encode(methodId, payloadJsonString)
            "crusher".toServiceId() -> bassEncoder.encode(methodId, payloadJsonString)

            else -> throw MsdkException(
                "Unrecognized service: ${RpcServiceIds.getServiceName(serviceId)}"
            )
        }
    }
}
