/*
 * Binds the two spatial audio mode mappers to Mapper interfaces at API scope: one turns protobuf
 * source modes into domain modes, the other turns domain modes back.
 */
package com.rentenia.sdk.android.spatialAudio.data.di

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.protobuf.BosSpatialAudio
import com.rentenia.sdk.android.spatialAudio.data.rpc.mapper.ModeMapper
import com.rentenia.sdk.android.spatialAudio.data.rpc.mapper.SpatialModeMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class MappersModule {

    /**
     * RpcSpatialAudioRequestProvider receives these by their generic Mapper types, so each
     * type-argument pair must have exactly one binding or Dagger fails.
     */
    @ApiScope
    @Binds
    abstract fun bindSpatialModeMapper(mapper: SpatialModeMapper): Mapper<BosSpatialAudio.AudioSourceMode, SpatialAudioSourceMode>

    @ApiScope
    @Binds
    abstract fun bindModeMapper(mapper: ModeMapper): Mapper<SpatialAudioSourceMode, BosSpatialAudio.AudioSourceMode>
}
