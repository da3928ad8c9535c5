/*
 * Builds the audio feature APIs for dependency injection. Each provider method looks up one
 * feature type in the device configuration and returns a mock, RPC-backed or common
 * implementation. It returns the object bound under @UNAVAILABLE when the feature is missing, or,
 * in every method but the ANC filter one, when the feature is marked as a plugin. Every dependency
 * arrives wrapped in dagger.Lazy (imported as ApiProvider), so get() builds only the objects the
 * chosen branch uses. Mock sources that take a device model all share the one MockDevice held in
 * the API scope, and each result is cast to the requested interface, so the unavailable object
 * must implement every interface it stands in for.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import dagger.Lazy as ApiProvider

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAncGainDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider
import com.rentenia.sdk.android.api.audio.domain.repository.IVolumeControlDataProvider
import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.anc.AncDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterCommonDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.AncFilterRpcDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter.FilterConverter
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainCommonDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.ancGain.AncGainRpcDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.hearingChange.HearingChangeDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeApiImpl
import com.rentenia.sdk.android.api.audio.feature.domain.outputMode.AudioOutputModeMockImpl
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparency.TransparencyDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain.TransparencyGainRpcDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset.TransparencyPresetDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.volumeControl.VolumeControlApiMockDataSource
import com.rentenia.sdk.android.api.audio.feature.domain.volumeControl.VolumeControlDataSource
import com.rentenia.sdk.android.api.audio.feature.model.MockDevice
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.audio.domain.entity.AudioOutputMode as DomainAudioOutputMode
import com.rentenia.sdk.android.api.audio.domain.entity.Filter as DomainFilter
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState as DomainFilterState
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange as DomainHearingChange
import com.rentenia.sdk.android.api.audio.domain.entity.State as DomainState
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency as DomainTransparency
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Only the MockDevice provider carries a scope. The other methods are unscoped, so Dagger runs
 * them again for each injection request, re-reading the configuration and building a new data
 * source each time.
 */
@Module
internal class DataSourceModule {

    /**
     * Scoped to ApiScope so that every mock data source created inside one scope receives this
     * same MockDevice instance instead of a fresh one per source.
     */
    @Provides
    @ApiScope
    fun getMockDevice() = MockDevice()

    @Provides
    fun provideAncFilterDataSource(deviceConfig: DeviceConfig,
                                   @UNAVAILABLE
                                   unavailableApi: ApiProvider<Any>,

                                   ancFilterDataProvider: ApiProvider<IAncFilterDataProvider>,

                                   ancDataProvider: ApiProvider<IAncDataProvider>,

                                   hearingDataProvider: ApiProvider<IHearingInfoDataProvider>,

                                   domainFilterStateMapper: ApiProvider<Mapper<FilterState, DomainFilterState>>,
                                   filterStateMapper: ApiProvider<Mapper<DomainFilterState, FilterState>>,
                                   filterConverter: ApiProvider<FilterConverter>,
                                   @Named("anc")
                                   attribute: FilterIdAttribute?,
                                   mockDevice: ApiProvider<MockDevice>

    ): AncFilterApi {
        
        val ancFilterFeature = deviceConfig.getFeature(FeatureType.ANC_FILTER)
        val ancFeature = deviceConfig.getFeature(FeatureType.ANC)
        
        return when {
            // Mock is tested before RPC, so a filter feature flagged as both gets the mock source.
            // The RPC variant differs from the common one only by also taking the hearing info
            // provider and the FilterConverter.
            ancFilterFeature != null && ancFeature != null -> when {
                ancFilterFeature.isMockFeature -> AncFilterApiMockDataSource(mockDevice.get())
                // The !! on both data providers turns a null from Lazy.get() into a
                // NullPointerException while the source is being constructed, so these paths need
                // non-null provider bindings.
                ancFilterFeature.isRpcFeature -> AncFilterRpcDataSource(
                        ancDataProvider.get()!!,
                        ancFilterDataProvider.get()!!,
                        hearingDataProvider.get(),
                        domainFilterStateMapper.get(),
                        filterStateMapper.get(),
                        filterConverter.get(),
                        attribute
                )
                else -> AncFilterCommonDataSource(
                        ancDataProvider.get()!!,
                        ancFilterDataProvider.get()!!,
                        domainFilterStateMapper.get(),
                        filterStateMapper.get(),
                        attribute
                    )
            }
            else -> unavailableApi.get()
        } as AncFilterApi
    }

    /**
     * Spells out its branches in one flat when. Null is checked first, which lets the later
     * branches smart-cast the feature to non-null, and a plugin feature is rejected before the
     * mock and RPC flags are read.
     */
    @Provides
    fun provideTransparencyGainDataSource(deviceConfig: DeviceConfig,
                                          @UNAVAILABLE
                                          unavailableApi: ApiProvider<Any>,

                                          transparencyGainDataProvider: ApiProvider<ITransparencyGainDataProvider>,

                                          domainFilterMapper: ApiProvider<Mapper<Filter, DomainFilter>>,
                                          transparencyMapper: ApiProvider<Mapper<DomainTransparency, Transparency>>,
                                          hearingDataProvider: ApiProvider<IHearingInfoDataProvider>,
                                          rpcGainConverter: ApiProvider<RpcGainConverter>,
                                          mockDevice: ApiProvider<MockDevice>

    ): TransparencyGainApi {
        val feature = deviceConfig.getFeature(FeatureType.TRANSPARENCY_GAIN)
        
        return when {
            feature == null -> unavailableApi.get()
            feature.isPlugin -> unavailableApi.get()
            feature.isMockFeature -> {
                TransparencyGainApiMockDataSource(
                        mockDevice.get()
                )
            }
            // For example, a non-plugin TRANSPARENCY_GAIN feature with isMockFeature false and
            // isRpcFeature true lands here and resolves the RpcGainConverter and hearing info
            // provider. With isRpcFeature false it falls to the else branch, which never calls
            // get() on those two, so they are never created.
            feature.isRpcFeature -> {
                TransparencyGainRpcDataSource(
                        transparencyGainDataProvider.get()!!,
                        transparencyMapper.get(),
                        domainFilterMapper.get(),
                        rpcGainConverter.get(),
                        hearingDataProvider.get()
                )
            }
            else -> {
                TransparencyGainDataSource(
                        transparencyGainDataProvider.get()!!,
                        transparencyMapper.get(),
                        domainFilterMapper.get()
                )
            }
        } as TransparencyGainApi
    }

    /**
     * Availability depends on the generic AUDIO feature rather than a dedicated type, and there is
     * no RPC variant: any AUDIO feature that is neither a plugin nor a mock yields
     * HearingChangeDataSource.
     */
    @Provides
    fun provideHearingChangeDataSource(deviceConfig: DeviceConfig,
                                       @UNAVAILABLE
                                       unavailableApi: ApiProvider<Any>,

                                       hearingChangeDataProvider: ApiProvider<IHearingChangeDataProvider>,

                                       hearingChangeMapper: ApiProvider<Mapper<DomainHearingChange, HearingChange>>,
                                       mockDevice: ApiProvider<MockDevice>

    ): HearingChangeApi {
        val feature = deviceConfig.getFeature(FeatureType.AUDIO)

        return when {
            feature != null && !feature.isPlugin -> when {
                feature.isMockFeature -> HearingChangeApiMockDataSource(mockDevice.get())
                else -> HearingChangeDataSource(
                        hearingChangeDataProvider.get()!!,
                        hearingChangeMapper.get()
                )
            }
            else -> unavailableApi.get()
        } as HearingChangeApi
    }

    /**
     * A non-plugin TRANSPARENCY feature gives either the mock or the provider-backed source. The
     * two state mappers convert between the public State model and the domain State, one for each
     * direction, and the real source takes the domain-bound mapper first.
     */
    @Provides
    fun provideTransparencyDataSource(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE unavailableApi: ApiProvider<Any>,

            transparencyDataProvider: ApiProvider<ITransparencyDataProvider>,

            domainStateMapper: ApiProvider<Mapper<State, DomainState>>,
            coreStateMapper: ApiProvider<Mapper<DomainState, State>>,
            mockDevice: ApiProvider<MockDevice>
    ): TransparencyApi {
        val transparencyFeature = deviceConfig.getFeature(FeatureType.TRANSPARENCY)

        return when {
            transparencyFeature != null && !transparencyFeature.isPlugin -> when {
                transparencyFeature.isMockFeature -> TransparencyApiMockDataSource(mockDevice.get())
                else -> TransparencyDataSource(
                        transparencyDataProvider.get()!!,
                        domainStateMapper.get(),
                        coreStateMapper.get()
                )
            }
            else -> unavailableApi.get()
        } as TransparencyApi
    }

    @Provides
    fun provideTransparencyPresetDataSource(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailableApi: ApiProvider<Any>,

            @Named("request")
            requestDataProvider: ApiProvider<ITransparencyPresetDataProvider>,

            domainStateMapper: ApiProvider<Mapper<State, DomainState>>,
            coreStateMapper: ApiProvider<Mapper<DomainState, State>>,
            mockDevice: ApiProvider<MockDevice>
    ): TransparencyPresetApi {
        val transparencyPresetFeature = deviceConfig.getFeature(FeatureType.TRANSPARENCY_PRESET)

        return when {
            transparencyPresetFeature != null && !transparencyPresetFeature.isPlugin -> when {
                transparencyPresetFeature.isMockFeature -> TransparencyPresetApiMockDataSource(mockDevice.get())
                else -> TransparencyPresetDataSource(
                        requestDataProvider.get(),
                        coreStateMapper.get(),
                        domainStateMapper.get()
                )
            }
            else -> unavailableApi.get()
        } as TransparencyPresetApi
    }

    @Provides
    fun provideVolumeControlDataSource(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailableApi: ApiProvider<Any>,

            @Named("request")
            requestDataProvider: ApiProvider<IVolumeControlDataProvider>
    ): VolumeControlApi {
        val volumeControlFeature = deviceConfig.getFeature(FeatureType.VOLUME_CONTROL)

        return when {
            volumeControlFeature != null && !volumeControlFeature.isPlugin -> when {
                volumeControlFeature.isMockFeature -> VolumeControlApiMockDataSource()
                else -> VolumeControlDataSource(requestDataProvider.get())
            }
            else -> unavailableApi.get()
        } as VolumeControlApi
    }

    @Provides
    fun provideAudioOutputModeApi(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailableApi: ApiProvider<Any>,

            @RPC
            dataProvider: ApiProvider<IAudioOutputModeDataProvider>,

            domainAudioOutputModeMapper: ApiProvider<Mapper<AudioOutputMode, DomainAudioOutputMode>>,
            audioOutputModeMapper: ApiProvider<Mapper<DomainAudioOutputMode, AudioOutputMode>>

    ): AudioOutputModeApi {
        val audioOutputModeFeature = deviceConfig.getFeature(FeatureType.AUDIO_OUTPUT_MODE)

        return when {
            audioOutputModeFeature != null && !audioOutputModeFeature.isPlugin -> when {
                audioOutputModeFeature.isMockFeature -> AudioOutputModeMockImpl()
                else -> AudioOutputModeApiImpl(
                        dataProvider.get(),
                        audioOutputModeMapper.get(),
                        domainAudioOutputModeMapper.get()
                )
            }
            else -> unavailableApi.get()
        } as AudioOutputModeApi
    }

    /**
     * Checks the same ANC feature that provideAncFilterDataSource requires, so removing ANC from
     * the configuration makes both the ANC API and the ANC filter API return the unavailable
     * object. The real source needs a non-null ANC data provider because of the !!.
     */
    @Provides
    fun provideAncDataSource(deviceConfig: DeviceConfig,
                             @UNAVAILABLE
                             unavailableApi: ApiProvider<Any>,

                             ancDataProvider: ApiProvider<IAncDataProvider>,

                             stateMapper: ApiProvider<Mapper<DomainState, State>>,
                             domainStateMapper: ApiProvider<Mapper<State, DomainState>>,
                             mockDevice: ApiProvider<MockDevice>

    ): AncApi {

        val ancFeature = deviceConfig.getFeature(FeatureType.ANC)

        return when {
            ancFeature != null && !ancFeature.isPlugin -> when {
                ancFeature.isMockFeature -> AncApiMockDataSource(mockDevice.get())
                else -> AncDataSource(
                        ancDataProvider.get()!!,
                        stateMapper.get(),
                        domainStateMapper.get()
                )
            }
            else -> unavailableApi.get()
        } as AncApi
    }

    @Provides
    fun provideAncGainDataSource(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailableApi: ApiProvider<Any>,

            ancGainDataProvider: ApiProvider<IAncGainDataProvider>,

            hearingDataProvider: ApiProvider<IHearingInfoDataProvider>,

            domainFilterMapper: ApiProvider<Mapper<Filter, DomainFilter>>,

            filterMapper: ApiProvider<Mapper<DomainFilter, Filter>>,

            rpcGainConverter: ApiProvider<RpcGainConverter>,

            mockDevice: ApiProvider<MockDevice>

    ): AncGainApi {
        // Follows the same three-way choice as transparency gain, but both non-mock sources also
        // take a mapper from the domain Filter back to the public Filter, and the gain provider is
        // passed without !!.
        val gainFeature = deviceConfig.getFeature(FeatureType.ANC_GAIN)
        return when {
            gainFeature != null && !gainFeature.isPlugin -> {
                when {
                    // Mock comes before RPC, so a feature with both flags set returns
                    // AncGainApiMockDataSource and leaves the gain converter, hearing provider and
                    // mappers unresolved. Only the RPC branch below resolves the converter and
                    // hearing provider; the common branch uses just the gain provider and the two
                    // mappers.
                    gainFeature.isMockFeature -> AncGainApiMockDataSource(mockDevice.get())
                    gainFeature.isRpcFeature -> AncGainRpcDataSource(
                            ancGainDataProvider.get(),
                            domainFilterMapper.get(),
                            filterMapper.get(),
                            rpcGainConverter.get(),
                            hearingDataProvider.get())
                    else -> AncGainCommonDataSource(
                            ancGainDataProvider.get(),
                            domainFilterMapper.get(),
                            filterMapper.get()
                    )
                }
            }
            else -> unavailableApi.get()
        } as AncGainApi

    }

}
