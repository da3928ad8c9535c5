/*
 * Builds the get, observe and set spatial mode use cases, each typed on protobuf
 * GeneratedMessageLite messages. Each one receives the same transport from TransportModule and the
 * same request provider from DataProviderModule. Each is ApiScope-scoped, so
 * SpatialAudioRpcDataSource shares a single instance of each per component.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
class UseCaseModule {

    @ApiScope
    @Provides
    fun provideGetSpatialAudioLevelUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        provider: IRequestProvider<GeneratedMessageLite<*, *>>,
    ): GetSpatialModeUseCase<GeneratedMessageLite<*, *>> {
        return GetSpatialModeUseCase(transport, provider)
    }

    @ApiScope
    @Provides
    fun provideObserveSpatialAudioLevelUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        provider: IRequestProvider<GeneratedMessageLite<*, *>>
    ): ObserveSpatialModeUseCase<GeneratedMessageLite<*, *>> {
        return ObserveSpatialModeUseCase(transport, provider)
    }

    @ApiScope
    @Provides
    fun provideSetSpatialAudioLevelUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        provider: IRequestProvider<GeneratedMessageLite<*, *>>
    ): SetSpatialModeUseCase<GeneratedMessageLite<*, *>> {
        return SetSpatialModeUseCase(transport, provider)
    }
}
