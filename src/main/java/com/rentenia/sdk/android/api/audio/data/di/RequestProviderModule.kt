/*
 * Binds the request providers for each audio feature to the Dagger graph, keyed by transport
 * qualifier. Every @RACE and @AT binding is typed on ByteArray, and every @RPC binding is typed on
 * GeneratedMessageLite, so a consumer selects both wire format and transport through the qualifier
 * plus the generic type. Providers that need gain data take ranges or containers from GainModule
 * by qualifier. The ANC type attribute is derived here from DeviceConfig and handed to the RACE
 * ANC and ANC filter providers. Every binding is @ApiScope, so each is created once per scope.
 */
package com.rentenia.sdk.android.api.audio.data.di

import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.AncRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.AncFilterAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.AncFilterRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.AncFilterRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.AncGainRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.AncGainRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.IAncGainRequestProvider
import com.rentenia.sdk.android.api.audio.data.common.requestProvider.HearingRpcInfoRequestProvider
import com.rentenia.sdk.android.api.audio.data.common.requestProvider.IHearingInfoRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.HearingChangeAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.HearingChangeRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.HearingChangeRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider
import com.rentenia.sdk.android.api.audio.data.outputMode.rpc.AudioOutputModeRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.TransparencyRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.RaceRealTimeGainRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.TransparencyGainAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.TransparencyGainRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.TransparencyGainRpcRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.ITransparencyPresetRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.TransparencyPresetAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.VolumeControlAtRequestProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.VolumeControlRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.VolumeControlRpcRequestProvider
import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class RequestProviderModule {

    /**
     * Looks up the ANC feature in the device config and returns the first AncTypeAttribute among
     * its attributes. For example, an ANC feature with two such attributes yields the first one.
     * The result is null when getFeature returns null or when no attribute matches, and both
     * consumers accept that null.
     */
    @Provides
    @ApiScope
    fun provideAncTypeAttribute(deviceConfig: DeviceConfig): AncTypeAttribute? {
        return deviceConfig.getFeature(FeatureType.ANC)
                ?.attributes
                ?.filterIsInstance<AncTypeAttribute>()
                ?.firstOrNull()
    }

    /**
     * Volume control has all three flavors. The RACE and AT bindings share the type
     * IVolumeControlRequestProvider<ByteArray> and differ only by qualifier, so an unqualified
     * request for that type has no binding and fails at Dagger compile time.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideVolumeControlRaceRequestProvider(): IVolumeControlRequestProvider<ByteArray> {
        return VolumeControlRaceRequestProvider()
    }

    @RPC
    @ApiScope
    @Provides
    fun provideVolumeControlRpcRequestProvider(): IVolumeControlRequestProvider<GeneratedMessageLite<*, *>> {
        return VolumeControlRpcRequestProvider()
    }

    @ApiScope
    @Provides
    @AT
    fun provideVolumeControlAtRequestProvider(): IVolumeControlRequestProvider<ByteArray> {
        return VolumeControlAtRequestProvider()
    }

    /**
     * Receives the possibly null attribute from provideAncTypeAttribute. The RPC and AT ANC
     * providers below take no such input.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideAncRaceRequestProvider(ancTypeAttribute: AncTypeAttribute?)
            : IAncRequestProvider<ByteArray> {
        return AncRaceRequestProvider(ancTypeAttribute)
    }

    @RPC
    @ApiScope
    @Provides
    fun provideAncRpcRequestProvider(): IAncRequestProvider<GeneratedMessageLite<*, *>> {
        return AncRpcRequestProvider()
    }

    @AT
    @ApiScope
    @Provides
    fun provideAncAtRequestProvider(): IAncRequestProvider<ByteArray> {
        return AncAtRequestProvider()
    }

    @ApiScope
    @AT
    @Provides
    fun provideTransparencyAtRequestProvider()
            : ITransparencyRequestProvider<ByteArray> {
        return TransparencyAtRequestProvider()
    }

    @AT
    @ApiScope
    @Provides
    fun provideTransparencyGainAtRequestProvider(@AT gainContainer: MaxGainContainer)
            : ITransparencyGainRequestProvider<ByteArray> {
        return TransparencyGainAtRequestProvider(gainContainer)
    }

    /**
     * Uses the transparency_gain_range binding. Because that binding is scoped, the same GainRange
     * instance also feeds provideRaceRealTimeGainRequestProvider.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideTransparencyGainRaceRequestProvider(@Named("transparency_gain_range") gainRange: GainRange)
            : ITransparencyGainRequestProvider<ByteArray> {
        return TransparencyGainRaceRequestProvider(gainRange)
    }

    @RPC
    @ApiScope
    @Provides
    fun provideTransparencyGainRpcRequestProvider()
            : ITransparencyGainRequestProvider<GeneratedMessageLite<*, *>> {
        return TransparencyGainRpcRequestProvider()
    }

    /**
     * Draws on anc_gain_range, which GainModule builds with the same numbers as
     * transparency_gain_range but as a separate object.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideAncGainRaceRequestProvider(@Named("anc_gain_range") gainRange: GainRange)
            : IAncGainRequestProvider<ByteArray> {
        return AncGainRaceRequestProvider(gainRange)
    }

    /**
     * Unlike the RACE variant, the RPC ANC gain provider takes no range.
     */
    @RPC
    @ApiScope
    @Provides
    fun provideAncGainRpcRequestProvider(): IAncGainRequestProvider<GeneratedMessageLite<*, *>> {
        return AncGainRpcRequestProvider()
    }

    /**
     * Gets the same scoped AncTypeAttribute instance, possibly null, as the RACE ANC provider.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideAncFilterRaceRequestProvider(ancTypeAttribute: AncTypeAttribute?)
            : IAncFilterRequestProvider<ByteArray> {
        return AncFilterRaceRequestProvider(ancTypeAttribute)
    }

    @RPC
    @ApiScope
    @Provides
    fun provideAncFilterRpcRequestProvider()
            : IAncFilterRequestProvider<GeneratedMessageLite<*, *>> {
        return AncFilterRpcRequestProvider()
    }

    @ApiScope
    @AT
    @Provides
    fun provideAncFilterAtRequestProvider(): IAncFilterRequestProvider<ByteArray> {
        return AncFilterAtRequestProvider()
    }


    @RACE
    @ApiScope
    @Provides
    fun provideTransparencyRaceRequestProvider()
            : ITransparencyRequestProvider<ByteArray> {
        return TransparencyRaceRequestProvider()
    }

    @RPC
    @ApiScope
    @Provides
    fun provideTransparencyRpcRequestProvider()
            : ITransparencyRequestProvider<GeneratedMessageLite<*, *>> {
        return TransparencyRpcRequestProvider()
    }

    /**
     * Together with the ANC type attribute, this is one of only two unqualified bindings. Hearing
     * info exists only as an RPC provider, so injection sites request it without a qualifier.
     */
    @ApiScope
    @Provides
    fun provideHearingInfo(): IHearingInfoRequestProvider<GeneratedMessageLite<*, *>> {
        return HearingRpcInfoRequestProvider()
    }

    /**
     * Bound to ITransparencyGainRaceRequestProvider, which is a different key from
     * ITransparencyGainRequestProvider, so it does not clash with the RACE transparency gain
     * binding even though both use the same range.
     */
    @RACE
    @ApiScope
    @Provides
    fun provideRaceRealTimeGainRequestProvider(@Named("transparency_gain_range") gainRange: GainRange)
            : ITransparencyGainRaceRequestProvider<ByteArray> {
        return RaceRealTimeGainRequestProvider(gainRange)
    }

    /**
     * Transparency preset has only an AT binding, so RACE or RPC requests for this interface have
     * nothing to resolve to.
     */
    @ApiScope
    @AT
    @Provides
    fun provideTransparencyPresetAtRequestProvider()
            : ITransparencyPresetRequestProvider<ByteArray> {
        return TransparencyPresetAtRequestProvider()
    }

    /**
     * Output mode has only an RPC binding.
     */
    @ApiScope
    @Provides
    @RPC
    fun provideAudioOutputModeRequestProvider()
            : IAudioOutputModeRequestProvider<GeneratedMessageLite<*, *>> {
        return AudioOutputModeRpcRequestProvider()
    }

    @RACE
    @ApiScope
    @Provides
    fun provideHearingChangeRaceRequestProvider()
            : IHearingChangeRequestProvider<ByteArray> {
        return HearingChangeRaceRequestProvider()
    }

    /**
     * Only the RPC hearing change provider needs a gain converter. RpcGainConverter is not among
     * the Gaia converters that GainModule supplies.
     */
    @RPC
    @ApiScope
    @Provides
    fun provideHearingChangeRpcRequestProvider(rpcGainConverter: RpcGainConverter)
            : IHearingChangeRequestProvider<GeneratedMessageLite<*, *>> {
        return HearingChangeRpcRequestProvider(rpcGainConverter)
    }

    @AT
    @ApiScope
    @Provides
    fun provideHearingChangeAtRequestProvider()
            : IHearingChangeRequestProvider<ByteArray> {
        return HearingChangeAtRequestProvider()
    }
}
