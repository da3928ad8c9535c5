/*
 * Creates a standalone SpatialAudioDataComponent, one per ApiScope. Its RPC request provider
 * becomes the IRequestProvider that UseCaseModule hands to each spatial mode use case.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.spatialAudio.data.di.DaggerSpatialAudioDataComponent
import com.rentenia.sdk.android.spatialAudio.data.di.SpatialAudioDataComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
class DataProviderModule {

    @ApiScope
    @Provides
    fun provideDataComponent(): SpatialAudioDataComponent {
        // Nothing is bound into this builder, so the data component gets no bindings from this
        // graph.
        return DaggerSpatialAudioDataComponent.builder()
            .build()
    }

    @ApiScope
    @Provides
    fun provideRpcRequestProvider(
        dataComponent: SpatialAudioDataComponent
    ): IRequestProvider<GeneratedMessageLite<*, *>> {
        return dataComponent.provideRpcSpatialAudioRequestProvider()
    }
}
