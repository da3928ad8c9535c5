/*
 * Dagger module that binds two concrete mapper classes to the generic Mapper types other modules
 * request, so consumers depend only on the source and target types. Both bindings are @ApiScope,
 * which gives one shared mapper per scope instance.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.lorvevel.sdk.api.message.LorvevelIxroVo
import com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel.LorvevelPresetIndexMapper
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.mapper.PlaybackStateMapper
import com.rentenia.sdk.android.api.equalizer.domain.entity.PlaybackStatus
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.protobuf.BosMediaPlayerRpc
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

/**
 * Module that provides data mappers.
 */
@Suppress("FunctionName")
@Module
internal abstract class DataMapperModule {

    /**
     * DataProviderModule.provideLorvevelEqDataProvider asks for this exact Mapper type. Removing or
     * retyping this binding leaves that provider unsatisfied.
     */
    @ApiScope
    @Binds
    internal abstract fun provideDomainPresetIndexMapper(
        mapper: LorvevelPresetIndexMapper,
    ): Mapper<LorvevelIxroVo, PresetIndex>

    @ApiScope
    @Binds
    @Suppress("FunctionName")
    internal abstract fun providePlaybackStateMapper(
        mapper: PlaybackStateMapper
    ): Mapper<BosMediaPlayerRpc.PlaybackState, PlaybackStatus>
}
