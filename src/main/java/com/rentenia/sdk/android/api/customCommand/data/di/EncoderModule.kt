/*
 * Mirrors DecoderModule for the outgoing direction. It registers one encoder per feature as a
 * BaseCustomEncoder keyed by a Named DataProviderModule constant, and binds
 * RpcCustomCommandEncoder as the ICustomCommandEncoder. Every binding carries ApiScope, so one
 * instance per scoped component is reused across injections. Keeping the same keys as the decoders
 * lets a feature's encoder and decoder be looked up by one name.
 */
package com.rentenia.sdk.android.api.customCommand.data.di

import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.ActionButtonEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BaseCustomEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BassEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BluetoothEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.CalibrationEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DataChainEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DeviceEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DiagnosticsEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DolbySpatialEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.EchoEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.FeatureEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.HearingEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.LanguageEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.LowLatencyEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.MediaPlayerEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.MimiEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.PowerManagerEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.SpatialAudioEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.VoiceControlEncoder
import com.rentenia.sdk.android.api.customCommand.feature.domain.ICustomCommandEncoder
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import javax.inject.Named

@Module
internal abstract class EncoderModule {

    /*ENCODERS*/
    @Binds
    @[ApiScope Named(DataProviderModule.ACTION_BUTTON)]
    abstract fun bindActionButtonEncoder(encoder: ActionButtonEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.BASS)]
    /**
     * Injection sites select this encoder by qualifying BaseCustomEncoder with the same Named
     * string, DataProviderModule.BASS.
     */
    abstract fun bindBassEncoder(encoder: BassEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.BLUETOOTH)]
    abstract fun bindBluetoothEncoder(encoder: BluetoothEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.CALIBRATION)]
    abstract fun bindCalibrationEncoder(encoder: CalibrationEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.DATA_CHAIN)]
    abstract fun bindDataChainEncoder(encoder: DataChainEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.DEVICE)]
    /**
     * Reusing a key already bound to BaseCustomEncoder would make Dagger reject the graph as a
     * duplicate binding.
     */
    abstract fun bindDeviceEncoder(encoder: DeviceEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.DIAGNOSTICS)]
    abstract fun bindDiagnosticsEncoder(encoder: DiagnosticsEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.DOLBY_SPATIAL)]
    abstract fun bindDolbySpatialEncoder(encoder: DolbySpatialEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.ECHO)]
    abstract fun bindEchoEncoder(encoder: EchoEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.FEATURE)]
    abstract fun bindFeatureEncoder(encoder: FeatureEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.HEARING)]
    /**
     * Qualifiers compare by string value, so using the constant rather than a literal keeps
     * encoder, decoder and injection site in step.
     */
    abstract fun bindHearingEncoder(encoder: HearingEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.LANGUAGE)]
    abstract fun bindLanguageEncoder(encoder: LanguageEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.LOW_LATENCY)]
    abstract fun bindLowLatencyEncoder(encoder: LowLatencyEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.MEDIA_PLAYER)]
    abstract fun bindMediaPlayerEncoder(encoder: MediaPlayerEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.MIMI)]
    abstract fun bindMimiEncoder(encoder: MimiEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.POWER_MANAGER)]
    /**
     * A new feature needs its constant, this encoder binding and the matching decoder binding
     * before it is usable in both directions.
     */
    abstract fun bindPowerManagerEncoder(encoder: PowerManagerEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.SPATIAL_AUDIO)]
    abstract fun bindSpatialAudioEncoder(encoder: SpatialAudioEncoder): BaseCustomEncoder

    @Binds
    @[ApiScope Named(DataProviderModule.VOICE_CONTROL)]
    /**
     * This completes 18 encoder bindings, one per DataProviderModule constant.
     */
    abstract fun bindVoiceControlEncoder(encoder: VoiceControlEncoder): BaseCustomEncoder
    /*ENCODERS*/

    @[Binds ApiScope]
    /**
     * Without a qualifier, this is the ICustomCommandEncoder every unqualified injection receives.
     * Like the other bindings it is ApiScope.
     */
    abstract fun provideRpcCustomCommandEncoder(encoder: RpcCustomCommandEncoder): ICustomCommandEncoder
}
