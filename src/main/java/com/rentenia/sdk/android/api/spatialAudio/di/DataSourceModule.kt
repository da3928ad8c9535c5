/*
 * Binds the three concrete SpatialAudioApi classes under the MOCK, RPC and UNAVAILABLE qualifiers
 * that ApiModule.provideSpatialAudioApi requests as Lazy values. Each binding is ApiScope-scoped,
 * so an implementation is created at most once per component, and only when ApiModule selects it.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiMockDataSource
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioApiUnavailable
import com.rentenia.sdk.android.api.spatialAudio.domain.SpatialAudioRpcDataSource
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
abstract class DataSourceModule {

    @ApiScope
    @Binds
    @MOCK
    abstract fun bindMockApi(dataSource: SpatialAudioApiMockDataSource): SpatialAudioApi

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcApi(dataSource: SpatialAudioRpcDataSource): SpatialAudioApi

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun bindUnavailableApi(dataSource: SpatialAudioApiUnavailable): SpatialAudioApi
}
