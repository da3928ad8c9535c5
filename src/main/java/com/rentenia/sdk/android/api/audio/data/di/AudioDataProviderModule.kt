/*
 * Wires the audio feature data providers into the dependency graph, choosing each implementation
 * from the DeviceConfig entry for its feature. For most features a selector returns null for a
 * missing or plugin feature, then prefers the Lorvevel hearing provider (RACE-qualified), then the
 * Gaia one (GAIA-qualified), and otherwise uses a REQUEST-named provider. The Lorvevel and Gaia
 * hearing providers each implement IAncAtDataProvider, and the qualified bindings re-expose that
 * single scoped instance under narrower interfaces. A request-based provider pairs the PROTOBUF
 * transport with an RPC request provider for RPC features, or the SIMPLEBYTES transport with an AT
 * or RACE request provider otherwise. Dependencies arrive as dagger.Lazy, aliased ApiProvider, so
 * only the branch that is chosen ever gets instantiated.
 */
package com.rentenia.sdk.android.api.audio.data.di

import app.scheduling2.SchedulerProvider
import dagger.Lazy as ApiProvider
import com.rentenia.sdk.android.api.audio.data.anc.AncRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.AncFilterRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider
import com.rentenia.sdk.android.api.audio.data.ancGain.AncGainRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.IAncGainRequestProvider
import com.rentenia.sdk.android.api.audio.data.common.LorvevelHearingDataProvider
import com.rentenia.sdk.android.api.audio.data.common.GaiaHearingDataProvider
import com.rentenia.sdk.android.api.audio.data.common.HearingInfoRpcDataProvider
import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.data.common.requestProvider.IHearingInfoRequestProvider
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter
import com.rentenia.sdk.android.api.audio.data.hearingChange.HearingChangeRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider
import com.rentenia.sdk.android.api.audio.data.outputMode.rpc.AudioOutputModeRpcDataProvider
import com.rentenia.sdk.android.api.audio.data.transparency.TransparencyRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.RaceTransparencyGainRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.TransparencyGainRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRaceRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider
import com.rentenia.sdk.android.api.audio.data.transparencyPreset.TransparencyPresetRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.ITransparencyPresetRequestProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.VolumeControlRequestDataProvider
import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IVolumeControlDataProvider
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.PROTOBUF
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class AudioDataProviderModule {

    companion object {
        /**
         * Qualifies the GainRange handed to the Lorvevel hearing provider. The binding that
         * supplies that GainRange must be declared with this exact name.
         */
        const val LORVEVEL_ANC_GAIN_RANGE = "lorvevel_anc_gain_range"
        const val LORVEVEL_AT_GAIN_RANGE = "lorvevel_at_gain_range"
        const val ANC_GAIN_RANGE = "anc_gain_range"
        const val TRANSPARENCY_GAIN_RANGE = "transparency_gain_range"
        /**
         * Tags the request-based variant of each feature interface. This keeps it apart from the
         * unqualified selector binding, which takes the tagged one as a Lazy input.
         */
        const val REQUEST = "request"
    }

    /**
     * Re-exposes the GAIA IAncAtDataProvider as IAncDataProvider with no wrapping. Because of the
     * scope, it is the same object later returned for filter, gain, hearing change, transparency
     * gain and transparency.
     */
    @ApiScope
    @Provides
    @GAIA
    fun provideGaiaAncDataProvider(@GAIA provider: IAncAtDataProvider): IAncDataProvider {
        return provider
    }

    /**
     * Re-exposes the scoped RACE (Lorvevel) hearing provider as IAncDataProvider. It is the same
     * instance that the other RACE alias methods below return.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideLorvevelAncDataProvider(@RACE provider: IAncAtDataProvider): IAncDataProvider {
        return provider
    }

    /**
     * Picks the ANC implementation from the device config. A missing or plugin ANC feature yields
     * null, so callers must treat ANC as unavailable. Lorvevel is tested before Gaia, so a feature
     * flagged as both resolves to the RACE provider. Only the chosen branch calls get(), so the
     * other implementations are not requested here.
     */
    @ApiScope
    @Provides
    fun provideAncDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<IAncDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<IAncDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<IAncDataProvider>
    ): IAncDataProvider? {
        // The feature is read on each call of this method. Because the binding is scoped, though,
        // the choice is made once per component.
        val ancFeature = deviceConfig.getFeature(FeatureType.ANC)
        return when {
            // The null check comes first so that the flag reads in the later branches never see a
            // null feature.
            ancFeature == null || ancFeature.isPlugin -> null
            ancFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            ancFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * Builds the generic ANC provider. Protocol is decided first by isRpcFeature, then by
     * isAtFeature. Example: with isRpcFeature false and isAtFeature true, the result is the
     * SIMPLEBYTES transport plus the AT request provider. With both flags true, the RPC branch
     * wins.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideAncRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @RACE ancRaceRequestProvider: ApiProvider<IAncRequestProvider<ByteArray>>,
        @AT ancAtRequestProvider: ApiProvider<IAncRequestProvider<ByteArray>>,
        @RPC ancRpcRequestProvider: ApiProvider<IAncRequestProvider<GeneratedMessageLite<*, *>>>,
        deviceConfig: DeviceConfig
    ): IAncDataProvider {
        // When this is reached through provideAncDataProvider, a null feature has already returned
        // null, so the throw only fires if this binding is injected directly.
        val featureConfig = deviceConfig.getFeature(FeatureType.ANC)
            ?: throw MsdkException("No data provider for ANC")
        // Transport and request provider must agree on payload type. Protobuf messages go with the
        // PROTOBUF transport, and byte arrays go with SIMPLEBYTES.
        return if (featureConfig.isRpcFeature) {
            AncRequestDataProvider(
                protoTransport.get(),
                ancRpcRequestProvider.get()
            )
        } else {
            // Non-RPC features share the byte-array transport. Only the request provider differs,
            // and RACE is the fallback for anything not flagged as AT.
            AncRequestDataProvider(
                byteArrayTransport.get(),
                if (featureConfig.isAtFeature) {
                    ancAtRequestProvider.get()
                } else {
                    ancRaceRequestProvider.get()
                }
            )
        }
    }

    /**
     * Volume control has only this request-based binding in this module, with no Lorvevel or Gaia
     * alternative. It follows the same RPC, then AT, then RACE order as ANC.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideVolumeControlRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @AT transparencyGainAtRequestProvider: ApiProvider<IVolumeControlRequestProvider<ByteArray>>,
        @RACE transparencyGainRaceRequestProvider: ApiProvider<IVolumeControlRequestProvider<ByteArray>>,
        @RPC transparencyGainRpcRequestProvider: ApiProvider<IVolumeControlRequestProvider<GeneratedMessageLite<*, *>>>,
        deviceConfig: DeviceConfig
    ): IVolumeControlDataProvider {
        // A missing VOLUME_CONTROL feature fails with an MsdkException instead of yielding null.
        // Code that injects this binding must expect that failure.
        val featureConfig = deviceConfig.getFeature(FeatureType.VOLUME_CONTROL)
            ?: throw MsdkException("No data provider for VOLUME_CONTROL")
        // RPC is tested before AT, so a feature carrying both flags is served by the protobuf
        // path.
        return if (featureConfig.isRpcFeature) {
            VolumeControlRequestDataProvider(
                protoTransport.get(),
                transparencyGainRpcRequestProvider.get()
            )
        } else {
            VolumeControlRequestDataProvider(
                byteArrayTransport.get(),
                if (featureConfig.isAtFeature) {
                    transparencyGainAtRequestProvider.get()
                } else {
                    transparencyGainRaceRequestProvider.get()
                }
            )
        }
    }

    /**
     * RACE alias for the ANC filter interface, backed by the shared Lorvevel hearing provider
     * instance.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideAncFilterLorvevelDataProvider(@RACE hearingDataProvider: IAncAtDataProvider): IAncFilterDataProvider {
        return hearingDataProvider
    }

    @ApiScope
    @Provides
    @GAIA
    fun provideGaiaAncFilterDataProvider(@GAIA dataProvider: IAncAtDataProvider): IAncFilterDataProvider {
        return dataProvider
    }

    /**
     * Same selection rule as ANC, keyed on ANC_FILTER. Null means no provider is bound for a
     * missing or plugin feature. Lorvevel wins over Gaia, and anything else uses the request-based
     * provider.
     */
    @ApiScope
    @Provides
    fun provideAncFilterDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<IAncFilterDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<IAncFilterDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<IAncFilterDataProvider>
    ): IAncFilterDataProvider? {
        // The feature is keyed on ANC_FILTER, not on ANC. ANC can therefore be available while the
        // filter provider is null, and the reverse can also happen.
        val ancFilterFeature = deviceConfig.getFeature(FeatureType.ANC_FILTER)
        return when {
            ancFilterFeature == null || ancFilterFeature.isPlugin -> null
            ancFilterFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            ancFilterFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * Request-based ANC filter provider. The transport and request-provider choice is identical to
     * the ANC one, keyed on ANC_FILTER.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideAncFilterRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @RACE ancRaceRequestProvider: ApiProvider<IAncFilterRequestProvider<ByteArray>>,
        @AT ancAtRequestProvider: ApiProvider<IAncFilterRequestProvider<ByteArray>>,
        @RPC ancRpcRequestProvider: ApiProvider<IAncFilterRequestProvider<GeneratedMessageLite<*, *>>>,
        deviceConfig: DeviceConfig
    ): IAncFilterDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.ANC_FILTER)
            ?: throw MsdkException("No data provider for ANC_FILTER")
        // Only the Lazy for the chosen protocol is resolved. An RPC feature never causes the
        // SIMPLEBYTES transport to be created, and a byte-array feature never causes the PROTOBUF
        // transport to be created.
        return if (featureConfig.isRpcFeature) {
            AncFilterRequestDataProvider(
                protoTransport.get(),
                ancRpcRequestProvider.get()
            )
        } else {
            AncFilterRequestDataProvider(
                byteArrayTransport.get(),
                if (featureConfig.isAtFeature) {
                    ancAtRequestProvider.get()
                } else {
                    ancRaceRequestProvider.get()
                }
            )
        }
    }


    /**
     * RACE alias exposing the shared Lorvevel provider as IAncGainDataProvider.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideAncGainLorvevelDataProvider(@RACE dataProvider: IAncAtDataProvider): IAncGainDataProvider {
        return dataProvider
    }

    @ApiScope
    @Provides
    @GAIA
    fun provideAncGainGaiaDataProvider(@GAIA dataProvider: IAncAtDataProvider): IAncGainDataProvider {
        return dataProvider
    }

    /**
     * Selector for ANC gain, keyed on ANC_GAIN. A null result means gain control is unavailable,
     * for example when the feature is absent or has isPlugin set.
     */
    @ApiScope
    @Provides
    fun provideAncGainDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<IAncGainDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<IAncGainDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<IAncGainDataProvider>
    ): IAncGainDataProvider? {
        val ancGainFeature = deviceConfig.getFeature(FeatureType.ANC_GAIN)
        return when {
            // A plugin feature is treated the same as an absent one, so no provider is bound from
            // this module in that case.
            ancGainFeature == null || ancGainFeature.isPlugin -> null
            ancGainFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            ancGainFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * The ANC gain request provider takes no AT request provider. Every non-RPC feature goes
     * through RACE.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideAncGainRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @RACE ancRaceRequestProvider: ApiProvider<IAncGainRequestProvider<ByteArray>>,
        @RPC ancRpcRequestProvider: ApiProvider<IAncGainRequestProvider<GeneratedMessageLite<*, *>>>,
        deviceConfig: DeviceConfig
    ): IAncGainDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.ANC_GAIN)
            ?: throw MsdkException("No data provider for ANC_GAIN")
        // Example: a feature with isRpcFeature false and isAtFeature true still goes to the else
        // branch and gets the RACE request provider.
        return if (featureConfig.isRpcFeature) {
            AncGainRequestDataProvider(
                protoTransport.get(),
                ancRpcRequestProvider.get()
            )
        } else {
            // The RACE request provider builds byte-array requests, so it is paired with the
            // SIMPLEBYTES transport.
            AncGainRequestDataProvider(
                byteArrayTransport.get(),
                ancRaceRequestProvider.get()
            )
        }
    }

    /**
     * The transport and request provider are injected directly, not lazily, so both are created as
     * soon as this binding is needed. The hearing-change RPC path requests it through a Lazy, so
     * that happens only on that path.
     */
    @ApiScope
    @Provides
    fun provideHearingInfoDataProvider(
        @PROTOBUF transport: ITransport<GeneratedMessageLite<*, *>>,
        dataProvider: IHearingInfoRequestProvider<GeneratedMessageLite<*, *>>
    ): IHearingInfoDataProvider {
        // This provider always uses the protobuf transport, whatever protocol flags the device
        // config carries.
        return HearingInfoRpcDataProvider(transport, dataProvider)
    }

    /**
     * Builds the shared Lorvevel implementation. The ANC type is the first AncTypeAttribute in the
     * ANC feature's attributes. It is null when the ANC feature is absent or carries no such
     * attribute. The gain range comes from the LORVEVEL_ANC_GAIN_RANGE binding.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideLorvevelHearingDataProvider(
        vendorComponent: VendorComponent,
        schedulerProvider: SchedulerProvider,
        @Named(LORVEVEL_ANC_GAIN_RANGE) gainRange: GainRange,
        deviceConfig: DeviceConfig,
        @Named("transparency") filterIdAttribute: FilterIdAttribute?
    ): IAncAtDataProvider {
        // The lorvevelManager is taken from the vendor component. The transparency
        // FilterIdAttribute may be null, and it is passed through unchanged.
        return LorvevelHearingDataProvider(
            vendorComponent.lorvevelManager,
            schedulerProvider,
            gainRange,
            deviceConfig.getFeature(FeatureType.ANC)?.attributes?.firstOrNull { it is AncTypeAttribute } as? AncTypeAttribute,
            filterIdAttribute
        )
    }

    /**
     * Builds the shared Gaia implementation from the vendor component's manager and two gain
     * converters. Unlike the Lorvevel provider, it reads no gain range and no ANC type from the
     * device config.
     */
    @ApiScope
    @Provides
    @GAIA
    fun provideHearingGaiaDataProvider(
        vendorComponent: VendorComponent,
        schedulerProvider: SchedulerProvider,
        gaiaGainConverter: GaiaGainConverter,
        gaiaTransparencyGainConverter: GaiaTransparencyGainConverter,
        @Named("transparency") filterIdAttribute: FilterIdAttribute?
    ): IAncAtDataProvider {
        // This single scoped object backs every GAIA-qualified alias in this module, so state it
        // keeps is shared across those interfaces.
        return GaiaHearingDataProvider(
            vendorComponent.qcommManager,
            schedulerProvider,
            gaiaGainConverter,
            gaiaTransparencyGainConverter,
            filterIdAttribute
        )
    }

    /**
     * RACE alias exposing the shared Lorvevel provider as IHearingChangeDataProvider.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideHearingChangeLorvevelDataProvider(@RACE hearingDataProvider: IAncAtDataProvider): IHearingChangeDataProvider {
        return hearingDataProvider
    }

    @ApiScope
    @Provides
    @GAIA
    fun provideGaiaHearingChangeDataProvider(@GAIA dataProvider: IAncAtDataProvider): IHearingChangeDataProvider {
        return dataProvider
    }

    /**
     * The hearing-change selector is keyed on the AUDIO feature, not on a hearing-specific
     * feature. Its null, Lorvevel, Gaia and request order matches the other selectors.
     */
    @ApiScope
    @Provides
    fun provideAncHearingChangeDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<IHearingChangeDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<IHearingChangeDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<IHearingChangeDataProvider>
    ): IHearingChangeDataProvider? {
        // Whether AUDIO is absent or flagged isPlugin decides whether any hearing-change provider
        // is bound.
        val audioFeature = deviceConfig.getFeature(FeatureType.AUDIO)
        return when {
            audioFeature == null || audioFeature.isPlugin -> null
            audioFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            audioFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * Request-based hearing-change provider, also keyed on AUDIO. Only the RPC variant receives
     * the hearing info provider.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideHearingChangeRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @AT ancAtRequestProvider: ApiProvider<IHearingChangeRequestProvider<ByteArray>>,
        @RACE ancRaceRequestProvider: ApiProvider<IHearingChangeRequestProvider<ByteArray>>,
        @RPC ancRpcRequestProvider: ApiProvider<IHearingChangeRequestProvider<GeneratedMessageLite<*, *>>>,
        hearingInfoDataProvider: ApiProvider<IHearingInfoDataProvider>,
        deviceConfig: DeviceConfig
    ): IHearingChangeDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.AUDIO)
            ?: throw MsdkException("No data provider for AUDIO")
        // The RPC path resolves three Lazies: the protobuf transport, the RPC request provider and
        // the hearing info provider. The last of these in turn pulls in a protobuf transport and
        // request provider.
        return if (featureConfig.isRpcFeature) {
            HearingChangeRequestDataProvider(
                protoTransport.get(),
                ancRpcRequestProvider.get(),
                hearingInfoDataProvider.get()
            )
        } else {
            // The byte-array path is built with two arguments and no hearing info provider, using
            // AT when isAtFeature is set and RACE otherwise.
            HearingChangeRequestDataProvider(
                byteArrayTransport.get(),
                if (featureConfig.isAtFeature) {
                    ancAtRequestProvider.get()
                } else {
                    ancRaceRequestProvider.get()
                }
            )
        }
    }

    /**
     * RACE alias exposing the shared Lorvevel provider as ITransparencyGainDataProvider.
     */
    @ApiScope
    @Provides
    @RACE
    fun provideLorvevelTransparencyGainDataProvider(@RACE dataProvider: IAncAtDataProvider): ITransparencyGainDataProvider {
        return dataProvider
    }

    @ApiScope
    @Provides
    @GAIA
    fun provideGaiaTransparencyGainDataProvider(@GAIA dataProvider: IAncAtDataProvider): ITransparencyGainDataProvider {
        return dataProvider
    }

    /**
     * Selector for transparency gain, keyed on TRANSPARENCY_GAIN. It returns null for a missing or
     * plugin feature.
     */
    @ApiScope
    @Provides
    fun provideTransparencyGainDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<ITransparencyGainDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<ITransparencyGainDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<ITransparencyGainDataProvider>
    ): ITransparencyGainDataProvider? {
        val transparencyGainFeature = deviceConfig.getFeature(FeatureType.TRANSPARENCY_GAIN)
        return when {
            transparencyGainFeature == null || transparencyGainFeature.isPlugin -> null
            transparencyGainFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            transparencyGainFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * Unlike the other request bindings, a RACE feature here gets a different class,
     * RaceTransparencyGainRequestDataProvider. It combines a transparency request provider, a
     * transparency gain request provider and a real-time gain request provider, all
     * RACE-qualified.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideTransparencyGainRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @AT transparencyGainAtRequestProvider: ApiProvider<ITransparencyGainRequestProvider<ByteArray>>,
        @RACE transparencyGainRaceRequestProvider: ApiProvider<ITransparencyGainRequestProvider<ByteArray>>,
        @RPC transparencyGainRpcRequestProvider: ApiProvider<ITransparencyGainRequestProvider<GeneratedMessageLite<*, *>>>,
        @RACE transparencyRequestProvider: ApiProvider<ITransparencyRequestProvider<ByteArray>>,
        @RACE raceRealTimeGainRequestProvider: ApiProvider<ITransparencyGainRaceRequestProvider<ByteArray>>,
        deviceConfig: DeviceConfig
    ): ITransparencyGainDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.TRANSPARENCY_GAIN)
            ?: throw MsdkException("No data provider for TRANSPARENCY_GAIN")
        // The checks run in order RPC, then AT, then the RACE fallback. Each of the three branches
        // resolves only its own request providers.
        return when {
            featureConfig.isRpcFeature -> TransparencyGainRequestDataProvider(
                protoTransport.get(),
                transparencyGainRpcRequestProvider.get()
            )
            // An AT feature reuses the plain TransparencyGainRequestDataProvider with the
            // byte-array transport, the same class used for RPC.
            featureConfig.isAtFeature -> TransparencyGainRequestDataProvider(
                byteArrayTransport.get(),
                transparencyGainAtRequestProvider.get()
            )
            else -> RaceTransparencyGainRequestDataProvider(
                byteArrayTransport.get(),
                transparencyRequestProvider.get(),
                transparencyGainRaceRequestProvider.get(),
                raceRealTimeGainRequestProvider.get()
            )
        }
    }

    /**
     * GAIA alias exposing the shared Gaia provider as ITransparencyDataProvider.
     */
    @ApiScope
    @Provides
    @GAIA
    fun provideTransparencyGaiaDataProvider(@GAIA dataProvider: IAncAtDataProvider): ITransparencyDataProvider {
        return dataProvider
    }


    @ApiScope
    @Provides
    @RACE
    fun provideTransparencyLorvevelDataProvider(@RACE dataProvider: IAncAtDataProvider): ITransparencyDataProvider {
        return dataProvider
    }

    /**
     * Selector for transparency, keyed on TRANSPARENCY. The request-based branch also carries the
     * transparency FilterIdAttribute.
     */
    @ApiScope
    @Provides
    fun provideTransparencyDataProvider(
        deviceConfig: DeviceConfig,
        @Named(REQUEST) requestDataProvider: ApiProvider<ITransparencyDataProvider>,
        @GAIA gaiaDataProvider: ApiProvider<ITransparencyDataProvider>,
        @RACE lorvevelDataProvider: ApiProvider<ITransparencyDataProvider>
    ): ITransparencyDataProvider? {
        val transparencyFeature = deviceConfig.getFeature(FeatureType.TRANSPARENCY)
        return when {
            transparencyFeature == null || transparencyFeature.isPlugin -> null
            transparencyFeature.isLorvevelFeature -> lorvevelDataProvider.get()
            transparencyFeature.isGaiaFeature -> gaiaDataProvider.get()
            else -> requestDataProvider.get()
        }
    }

    /**
     * Request-based transparency provider. It uses the usual RPC, then AT, then RACE order and
     * passes the possibly null FilterIdAttribute to every variant.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideTransparencyRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @AT transparencyAtRequestProvider: ApiProvider<ITransparencyRequestProvider<ByteArray>>,
        @RACE transparencyRaceRequestProvider: ApiProvider<ITransparencyRequestProvider<ByteArray>>,
        @RPC transparencyRpcRequestProvider: ApiProvider<ITransparencyRequestProvider<GeneratedMessageLite<*, *>>>,
        @Named("transparency") filterIdAttribute: FilterIdAttribute?,
        deviceConfig: DeviceConfig
    ): ITransparencyDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.TRANSPARENCY)
            ?: throw MsdkException("No data provider for TRANSPARENCY")
        // The same @Named("transparency") FilterIdAttribute also reaches both hearing providers,
        // so all transparency paths see the same attribute binding.
        return if (featureConfig.isRpcFeature) {
            TransparencyRequestDataProvider(
                protoTransport.get(),
                transparencyRpcRequestProvider.get(),
                filterIdAttribute
            )
        } else {
            TransparencyRequestDataProvider(
                byteArrayTransport.get(),
                if (featureConfig.isAtFeature) {
                    transparencyAtRequestProvider.get()
                } else {
                    transparencyRaceRequestProvider.get()
                },
                filterIdAttribute
            )
        }
    }

    /**
     * Only the REQUEST-named preset binding is declared here, and it supports the AT protocol
     * alone.
     */
    @ApiScope
    @Provides
    @Named(REQUEST)
    fun provideTransparencyPresetRequestDataProvider(
        @SIMPLEBYTES byteArrayTransport: ApiProvider<ITransport<ByteArray>>,
        @AT transparencyAtRequestProvider: ApiProvider<ITransparencyPresetRequestProvider<ByteArray>>,
        deviceConfig: DeviceConfig
    ): ITransparencyPresetDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.TRANSPARENCY_PRESET)
            ?: throw MsdkException("No data provider for TRANSPARENCY_PRESET")
        // Any feature without isAtFeature fails, including RPC-flagged ones. Example: a
        // TRANSPARENCY_PRESET feature with only isRpcFeature set reaches the throw below.
        if (featureConfig.isAtFeature) {
            return TransparencyPresetRequestDataProvider(
                byteArrayTransport.get(),
                transparencyAtRequestProvider.get()
            )
        } else {
            // This throws the same message as a missing feature, so callers cannot tell the absent
            // case from the unsupported-protocol case by the message.
            throw MsdkException("No data provider for TRANSPARENCY_PRESET")
        }
    }

    @ApiScope
    @Provides
    @RPC
    fun provideAudioOutputModeDataProvider(
        deviceConfig: DeviceConfig,
        @PROTOBUF protoTransport: ApiProvider<ITransport<GeneratedMessageLite<*, *>>>,
        @RPC requestProvider: ApiProvider<IAudioOutputModeRequestProvider<GeneratedMessageLite<*, *>>>
    ): IAudioOutputModeDataProvider {
        val featureConfig = deviceConfig.getFeature(FeatureType.AUDIO_OUTPUT_MODE)
            ?: throw MsdkException("No data provider for AUDIO_OUTPUT_MODE")
        // Only RPC is supported, and it is paired with the PROTOBUF transport and the RPC request
        // provider.
        if (featureConfig.isRpcFeature) {
            return AudioOutputModeRpcDataProvider(
                protoTransport.get(),
                requestProvider.get()
            )
        } else {
            // A non-RPC feature fails here, and the feature's serviceType is included in the
            // exception message.
            throw MsdkException("Specified protocol ${featureConfig.serviceType} not supported")
        }
    }

}
