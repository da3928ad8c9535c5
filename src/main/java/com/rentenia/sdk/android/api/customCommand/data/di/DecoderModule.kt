/*
 * Registers one decoder per feature as a BaseCustomDecoder, each under a Named qualifier taken
 * from the DataProviderModule constants, and binds RpcCustomCommandDecoder as the
 * ICustomCommandDecoder. All bindings are ApiScope, so each decoder is created once per scoped
 * component and shared by every injection in it. The keys match the ones EncoderModule uses, so a
 * feature's decoder and encoder share one name.
 */
package com.rentenia.sdk.android.api.customCommand.data.di

import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.ActionButtonDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BaseCustomDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BassDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BluetoothDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.CalibrationDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DataChainDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DeviceDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DiagnosticsDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DolbySpatialDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.EchoDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.FeatureDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.HearingDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.LanguageDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.LowLatencyDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.MediaPlayerDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.MimiDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.PowerManagerDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.SpatialAudioDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.VoiceControlDecoder
import com.rentenia.sdk.android.api.customCommand.feature.domain.ICustomCommandDecoder
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import javax.inject.Named

@Module
internal abstract class DecoderModule {

    /*FEATURE DECODERS*/
    @Binds
    @[ApiScope Named(DataProviderModule.ACTION_BUTTON)]
    abstract fun bindActionButtonDecoder(decoder: ActionButtonDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.BASS)]
    /**
     * A consumer gets this decoder by asking for BaseCustomDecoder annotated with the same Named
     * string.
     */
    abstract fun bindBassDecoder(decoder: BassDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.BLUETOOTH)]
    abstract fun bindBluetoothDecoder(decoder: BluetoothDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.CALIBRATION)]
    abstract fun bindCalibrationDecoder(decoder: CalibrationDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.DATA_CHAIN)]
    abstract fun bindDataChainDecoder(decoder: DataChainDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.DEVICE)]
    abstract fun bindDeviceDecoder(decoder: DeviceDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.DIAGNOSTICS)]
    abstract fun bindDiagnosticsDecoder(decoder: DiagnosticsDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.DOLBY_SPATIAL)]
    abstract fun bindDolbySpatialDecoder(decoder: DolbySpatialDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.ECHO)]
    abstract fun bindEchoDecoder(decoder: EchoDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.FEATURE)]
    /**
     * Two bindings with the same Named key for BaseCustomDecoder would be a duplicate binding
     * error, so each constant is used once here.
     */
    abstract fun bindFeatureDecoder(decoder: FeatureDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.HEARING)]
    abstract fun bindHearingDecoder(decoder: HearingDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.LANGUAGE)]
    abstract fun bindLanguageDecoder(decoder: LanguageDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.LOW_LATENCY)]
    /**
     * Names are plain strings, so a typo at an injection site would not match this key, and Dagger
     * would report a missing binding there.
     */
    abstract fun bindLowLatencyDecoder(decoder: LowLatencyDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.MEDIA_PLAYER)]
    abstract fun bindMediaPlayerDecoder(decoder: MediaPlayerDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.MIMI)]
    /**
     * Adding a feature needs a new constant, a binding here and a matching one in EncoderModule.
     */
    abstract fun bindMimiDecoder(decoder: MimiDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.POWER_MANAGER)]
    abstract fun bindPowerManagerDecoder(decoder: PowerManagerDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.SPATIAL_AUDIO)]
    abstract fun bindSpatialAudioDecoder(decoder: SpatialAudioDecoder): BaseCustomDecoder

    @Binds
    @[ApiScope Named(DataProviderModule.VOICE_CONTROL)]
    /**
     * This is the last of the 18 feature bindings, one per DataProviderModule constant.
     */
    abstract fun bindVoiceControlDecoder(decoder: VoiceControlDecoder): BaseCustomDecoder
    /*FEATURE DECODERS*/

    /*API DECODERS*/
    @[Binds ApiScope]
    /**
     * This is an unqualified binding, so code asking for ICustomCommandDecoder receives
     * RpcCustomCommandDecoder. It is scoped like the feature decoders.
     */
    abstract fun provideRpcCustomCommandDecoder(decoder: RpcCustomCommandDecoder): ICustomCommandDecoder
    /*API DECODERS*/
}
