/*
 * Declares, for each mapper class, the Mapper<From, To> interface under which the rest of the
 * graph asks for it, so consumers depend on the type pair rather than the class. No binding
 * carries a qualifier, so the type arguments alone tell them apart, and two bindings with the same
 * pair would clash. Every binding is @ApiScope, so each mapper is one instance shared by all its
 * consumers in a component.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus
import com.rentenia.sdk.android.api.equalizer.domain.entity.Track
import com.rentenia.sdk.android.api.equalizer.feature.mapper.BandInfoMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.EqStateMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PlaybackStatusMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginBandInfoMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PluginPresetMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetGainMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetIndexMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.PresetNameMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.equalizer.feature.mapper.TrackMapper
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.eq.BandInfo
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerBand
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.api.model.eq.EqState
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.api.model.eq.PresetIndex
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo as PlaybackStateBandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset as PlaybackStatePreset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex as PlaybackStatePresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State as PlaybackStateState
import com.rentenia.sdk.android.api.model.mediaPlayer.PlaybackStatus as MediaPlayerPlaybackStatus
import com.rentenia.sdk.android.api.model.mediaPlayer.Track as MediaPlayerTrack

/**
 * The abstract methods are never called in code; Dagger reads them when it generates the graph,
 * and the suppression covers their having no callers.
 */
@Suppress("unused")
@Module
internal abstract class MapperModule {
    /**
     * Injected into all three GeneralEqDataSource providers and into the AT AutoEqDataSource in
     * DataSourceModule.
     */
    @ApiScope
    @Binds
    abstract fun provideStateMapper(mapper: StateMapper): Mapper<State, PlaybackStateState>

    @ApiScope
    @Binds
    abstract fun provideEqStateMapper(mapper: EqStateMapper): Mapper<EqPresetState, EqState>

    @ApiScope
    @Binds
    abstract fun providePresetIndexMapper(mapper: PresetIndexMapper): Mapper<PresetIndex, PlaybackStatePresetIndex>

    /**
     * Three bindings start from the model Preset: this one to the domain Preset, and the ones
     * below to Float and to CoreEqualizerPreset. Only the target type tells them apart.
     */
    @ApiScope
    @Binds
    abstract fun providePresetMapper(mapper: PresetMapper): Mapper<Preset, PlaybackStatePreset>

    /**
     * The String? target allows the mapped name to be null.
     */
    @ApiScope
    @Binds
    abstract fun providePresetNameMapper(mapper: PresetNameMapper): Mapper<PlaybackStatePreset, String?>

    @ApiScope
    @Binds
    abstract fun providePresetGainMapper(mapper: PresetGainMapper): Mapper<Preset, Float>

    @ApiScope
    @Binds
    abstract fun provideBandInfoMapper(mapper: BandInfoMapper): Mapper<BandInfo, PlaybackStateBandInfo>

    /**
     * Shares BandInfo as its source with the binding above and differs only in target type.
     */
    @ApiScope
    @Binds
    abstract fun providePluginBandsMapper(mapper: PluginBandInfoMapper): Mapper<BandInfo, CoreEqualizerBand>

    /**
     * EqApiModule passes this instance to EqApiFacade as pluginPresetMapper.
     */
    @ApiScope
    @Binds
    abstract fun providePluginPresetMapper(mapper: PluginPresetMapper): Mapper<Preset, CoreEqualizerPreset>

    @ApiScope
    @Binds
    abstract fun providePlaybackStatusMapper(mapper: PlaybackStatusMapper): Mapper<PlaybackStatus, MediaPlayerPlaybackStatus>

    /**
     * Used by both ObserveTrackDataSource providers, RPC and AT.
     */
    @ApiScope
    @Binds
    abstract fun provideTrackMapper(mapper: TrackMapper): Mapper<Track, MediaPlayerTrack>
}
