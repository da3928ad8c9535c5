/*
 * Binds RpcSpatialAudioRequestProvider as the IRequestProvider over protobuf messages, giving one
 * instance per API-scoped component, which SpatialAudioDataComponent then exposes.
 */
package com.rentenia.sdk.android.spatialAudio.data.di

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.spatialAudio.data.rpc.RpcSpatialAudioRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {
    @ApiScope
    @Binds
    abstract fun bindRpcSpatialAudioRequestProvider(provider: RpcSpatialAudioRequestProvider): IRequestProvider<GeneratedMessageLite<*, *>>
}
