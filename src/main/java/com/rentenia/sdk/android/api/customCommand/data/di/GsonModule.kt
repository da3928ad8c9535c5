/*
 * Builds the Gson that custom commands share. Protobuf classes read from JSON get deserializers,
 * and classes written back as JSON get serializers. Adapters are keyed by the full class, so
 * BosFeatureRpc.GetInfoRequest and BosActionButtonRpc.GetInfoRequest, or the two
 * StreamingStartRequest classes, each keep their own adapter even though they share a simple name.
 * Any class without an entry falls back to Gson's reflective handling.
 */
package com.rentenia.sdk.android.api.customCommand.data.di

import com.rentenia.sdk.android.api.customCommand.data.rpc.json.*
import com.rentenia.sdk.di.scope.ApiScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides

/**
 * Provides the Gson that custom commands use to turn JSON payloads into protobuf requests and
 * protobuf responses back into JSON, with the hand-written adapters of data.rpc.json registered.
 */
@Module
class GsonModule {

    @Provides
    @ApiScope
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherConfigResponse::class.java, CrusherConfigResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherReadRequest::class.java, CrusherReadRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherReadRequest::class.java, CrusherReadRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherRequest::class.java, CrusherRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherRequest::class.java, CrusherRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCrusher.CrusherResponse::class.java, CrusherResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDataStreamer.GetInfoResponse::class.java, DataChainGetInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.DevInfoRequest::class.java, DevInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.DevInfoResponse::class.java, DevInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosFeatureRpc.GetInfoRequest::class.java, FeatureGetInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosFeatureRpc.GetInfoResponse::class.java, FeatureGetInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.GaltetoHRTFOverrideReadRequest::class.java, GaltetoHRTFOverrideReadRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetActionRequest::class.java, GetActionRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetActionResponse::class.java, GetActionResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDataStreamer.GetAlgorithmsInfoResponse::class.java, GetAlgorithmsInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDataStreamer.GetChannelsInfoResponse::class.java, GetChannelsInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoRequest::class.java, GetInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoResponse::class.java, GetInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.GetInfoV2Response::class.java, GetInfoV2ResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.HOPConfigure::class.java, HOPConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.IHTConfigure::class.java, IHTConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.IHTWalkDetectionRequest::class.java, IHTWalkDetectionRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudio.InfoGetRequest::class.java, InfoGetRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.InjectRequest::class.java, InjectRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMimiRpc.IntensityRequest::class.java, IntensityRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.InvokeRequest::class.java, InvokeRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.LWHConfigure::class.java, LWHConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosLanguageRpc.LanguageConfigureRequest::class.java, LanguageConfigureRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosLanguageRpc.LanguageInfoResponse::class.java, LanguageInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosLowLatencyRpc.LowLatencyRequest::class.java, LowLatencyRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest::class.java, MemoryInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoRequest::class.java, MemoryInfoRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.MemoryInfoResponse::class.java, MemoryInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.ModeConfigure::class.java, ModeConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.Mode::class.java, ModeDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.ModeInfoRequest::class.java, ModeInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.ModeReadRequest::class.java, ModeReadRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.Models::class.java, ModelsSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.PEQBand::class.java, PEQBandDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.PEQConfigure::class.java, PEQConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.PEQReadConfRequest::class.java, PEQReadConfRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.PEQReadConfResponse::class.java, PEQReadConfResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.PEQReadStateRequest::class.java, PEQReadStateRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc.PlaybackInfoRequest::class.java, PlaybackInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest::class.java, PoolInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoRequest::class.java, PoolInfoRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.PoolInfoResponse::class.java, PoolInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMimiRpc.Preset::class.java, PresetDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMimiRpc.PresetRequest::class.java, PresetRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMimiRpc.Preset::class.java, PresetSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosRpcEcho.RpcEchoRequest::class.java, RpcEchoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.SetActionRequest::class.java, SetActionRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.SetActionRequest::class.java, SetActionRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.SetModeRequest::class.java, SetModeRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosFeatureRpc.SetStateRequest::class.java, SetStateRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.SidetoneConfigure::class.java, SidetoneConfigureDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosHearing.SidetoneReadRequest::class.java, SidetoneReadRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamingStartRequest::class.java, StreamingStartRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDataStreamer.StreamingStopRequest::class.java, StreamingStopRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosActionButtonRpc.SubscriptionRequest::class.java, SubscriptionRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosBluetooth.AdvNameRequest::class.java, AdvNameRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.BootCountRequest::class.java, BootCountRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosCalibration.CalibrationStartRequest::class.java, CalibrationStartRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudio.AudioSourceModeSetRequest::class.java, AudioSourceModeSetRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.ConfigureAudioGatewayHRTFSupport::class.java, ConfigureAudioGatewayHRTFSupportDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosSpatialAudioDolby.ConfigureGaltetoHRTFOverride::class.java, ConfigureGaltetoHRTFOverrideDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest::class.java, TaskInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoRequest::class.java, TaskInfoRequestSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosTestDiagnostics.TaskInfoResponse::class.java, TaskInfoResponseSerializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc.TimeRequest::class.java, TimeRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosMimiRpc.UserIdRequest::class.java, UserIdRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.StreamingStartRequest::class.java, VCStreamingStartRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.VoiceControlCrashInfoRequest::class.java, VoiceControlCrashInfoRequestDeserializer())
        .registerTypeAdapter(com.rentenia.sdk.android.protobuf.BosVoiceControlRpc.VoiceControlCrashInfoResetRequest::class.java, VoiceControlCrashInfoResetRequestDeserializer())
        .create()
}
