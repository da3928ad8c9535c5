/*
 * Dagger component that assembles the spatial audio request provider from the mapper and
 * repository modules; its builder takes no inputs, so each dependency must come from these modules
 * or injectable constructors.
 */
package com.rentenia.sdk.android.spatialAudio.data.di

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Component

@ApiScope
@Component(modules = [MappersModule::class, RepositoryModule::class])
interface SpatialAudioDataComponent {

    fun provideRpcSpatialAudioRequestProvider(): IRequestProvider<GeneratedMessageLite<*, *>>

    @Component.Builder
    interface Builder {
        fun build(): SpatialAudioDataComponent
    }
}
