/*
 * Binds the mappers that convert between the internal entity types and the public model types of
 * spatial audio. Two types share the simple name SpatialAudioSourceMode, so the entity one is
 * written fully qualified. bindStateMapper maps entity to model, and bindDomainStateMapper maps
 * model to entity. bindSpatialInfoMapper turns the entity SpatialAudioInfo into the public
 * SpatialAudioInfo that SpatialAudioRpcDataSource returns.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.mapper.DomainSpatialModeMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialAudioInfoMapper
import com.rentenia.sdk.android.api.spatialAudio.mapper.SpatialModeMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class MapperModule {

    @ApiScope
    @Binds
    abstract fun bindStateMapper(
        mapper: SpatialModeMapper
    ): Mapper<com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode, SpatialAudioSourceMode>

    @ApiScope
    @Binds
    abstract fun bindDomainStateMapper(
        mapper: DomainSpatialModeMapper
    ): Mapper<SpatialAudioSourceMode, com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode>

    @ApiScope
    @Binds
    abstract fun bindSpatialInfoMapper(
        mapper: SpatialAudioInfoMapper
    ): Mapper<SpatialAudioInfo, com.rentenia.sdk.android.api.model.spatialAudio.SpatialAudioInfo>
}
