/*
 * Maps each equalizer API interface (GeneralEqApi, ObserveTrackApi, AutoEqApi) to one
 * implementation per qualifier, and EqApiModule picks among these by feature flags. The abstract
 * @Binds methods bind fixed MOCK and UNAVAILABLE classes. The companion @Provides methods build
 * transport-backed data sources from a data provider with the same qualifier, plus mappers bound
 * in MapperModule. Every binding is @ApiScope, so within one component each qualifier yields one
 * shared instance. On each provider method, the qualifier on the method and the one on its
 * dataProvider parameter must match.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider
import com.rentenia.sdk.android.api.equalizer.domain.repository.IObserveTrackDataProvider
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.equalizer.feature.domain.AutoEqDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.GeneralEqDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.ObserveTrackDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.AutoEqApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.GeneralEqApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.mock.ObserveTrackApiMockDataSource
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.AutoEqApiUnavailable
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.GeneralEqApiUnavailable
import com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable.ObserveTrackApiUnavailable
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset as PlaybackStatePreset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex as PlaybackStatePresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State as PlaybackStateState
import com.rentenia.sdk.android.api.model.mediaPlayer.Track as MediaPlayerTrack

@Module
internal abstract class DataSourceModule {
    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockGeneralEqApi(api: GeneralEqApiMockDataSource): GeneralEqApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableGeneralEqApi(api: GeneralEqApiUnavailable): GeneralEqApi

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockObserveTrackApi(api: ObserveTrackApiMockDataSource): ObserveTrackApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableObserveTrackApi(api: ObserveTrackApiUnavailable): ObserveTrackApi

    /**
     * AutoEqApi has only MOCK, UNAVAILABLE and AT bindings, so a new transport for it also needs a
     * parameter and a branch in provideAutoEqApi.
     */
    @ApiScope
    @Binds
    @MOCK
    abstract fun bindAutoEqApiMockDataSource(api: AutoEqApiMockDataSource): AutoEqApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableAutoEqApi(api: AutoEqApiUnavailable): AutoEqApi

    companion object {
        /**
         * Returned under RACE and built from the RACE data provider; EqApiModule injects it as
         * lorvevel and builds it only when the feature is not a mock and isLorvevelFeature is set.
         */
        @ApiScope
        @Provides
        @RACE
        fun bindGeneralEqApiLorvevel(
            @RACE dataProvider: GeneralEqDataProvider,
            presetIndexMapper: Mapper<PresetIndex, PlaybackStatePresetIndex>,
            presetMapper: Mapper<Preset, PlaybackStatePreset>,
            stateMapper: Mapper<State, PlaybackStateState>,
            eqStateMapper: Mapper<EqPresetState, EqState>
        ): GeneralEqApi = GeneralEqDataSource(
            dataProvider,
            presetIndexMapper,
            presetMapper,
            eqStateMapper,
            stateMapper
        )

        /**
         * Same construction from the GAIA provider, chosen only after the lorvevel check fails.
         */
        @ApiScope
        @GAIA
        @Provides
        fun providesGeneralEqApiGaia(
            @GAIA dataProvider: GeneralEqDataProvider,
            presetIndexMapper: Mapper<PresetIndex, PlaybackStatePresetIndex>,
            presetMapper: Mapper<Preset, PlaybackStatePreset>,
            stateMapper: Mapper<State, PlaybackStateState>,
            eqStateMapper: Mapper<EqPresetState, EqState>
        ): GeneralEqApi = GeneralEqDataSource(
            dataProvider,
            presetIndexMapper,
            presetMapper,
            eqStateMapper,
            stateMapper
        )

        /**
         * RPC variant, the last transport tried for GeneralEqApi before UNAVAILABLE.
         */
        @ApiScope
        @RPC
        @Provides
        fun bindGeneralEqApiRpc(
            @RPC dataProvider: GeneralEqDataProvider,
            presetIndexMapper: Mapper<PresetIndex, PlaybackStatePresetIndex>,
            presetMapper: Mapper<Preset, PlaybackStatePreset>,
            stateMapper: Mapper<State, PlaybackStateState>,
            eqStateMapper: Mapper<EqPresetState, EqState>
        ): GeneralEqApi = GeneralEqDataSource(
            dataProvider,
            presetIndexMapper,
            presetMapper,
            eqStateMapper,
            stateMapper
        )

        /**
         * ObserveTrackDataSource needs only the provider and the Track mapper; this RPC instance
         * is picked when the feature is not a mock, is not isAtFeature, but is isRpcFeature.
         */
        @ApiScope
        @Provides
        @RPC
        fun bindRpcObserveTrackApi(
            @RPC dataProvider: IObserveTrackDataProvider,
            trackMapper: Mapper<Track, MediaPlayerTrack>
        ): ObserveTrackApi = ObserveTrackDataSource(dataProvider, trackMapper)

        /**
         * AT variant, preferred over RPC when a feature sets both flags.
         */
        @ApiScope
        @Provides
        @AT
        fun bindAtObserveTrackApi(
            @AT dataProvider: IObserveTrackDataProvider,
            trackMapper: Mapper<Track, MediaPlayerTrack>
        ): ObserveTrackApi = ObserveTrackDataSource(dataProvider, trackMapper)

        @ApiScope
        @Provides
        @AT
        fun provideAtAutoEqApi(
            @AT autoEqDataProvider: IAutoEqDataProvider,
            stateMapper: Mapper<State, PlaybackStateState>
        ): AutoEqApi = AutoEqDataSource(
            autoEqDataProvider,
            stateMapper
        )
    }
}
