/*
 * Groups the SDK's feature APIs as read-only properties on one object. Callers reach each area,
 * such as equalizer, audio or device control, through this interface.
 */
package com.rentenia.sdk.android.api.external

interface Api {
    val feature: FeatureApi
    val ui: UiApi
    val device: DeviceApi
    val system: SystemApi
    val diagnosticsApi: DiagnosticsApi
    val autoMute: AutoMuteApi
    val audio: AudioApi
    val calibration: CalibrationApi
    val spatialAudioApi: SpatialAudioApi
    val gesture: GestureApi
    val sideTone: SideToneApi
    val bassApi: BassApi
    val wearDetectionApi: WearDetectionApi
    val echoApi: EchoApi
    val sessionAuthApi: SessionAuthApi
    val equalizer: EqApi
    val voice: VoiceApi
    val voiceStreaming: VoiceStreamApi
    val dataChainApi: DataChainApi
    val thirdParty: ThirdPartyApi
    val fota: FotaApi
    val dolbySpatialApi: DolbySpatialApi
    val bravonixApi: BravonixApi
    /**
     * Unlike most members here, Audioloop uses suspend functions and client registration rather
     * than RxJava types.
     */
    val audioloop: Audioloop
}
