/*
 * Binds each SideToneDataSource implementation under its qualifier, so ApiModule can ask for the
 * race, RPC, mock and unavailable versions by annotation and pick one.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.RaceSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.SideToneMockDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.UnavailableSideToneDataSource
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {
    @ApiScope
    @Binds
    @RACE
    abstract fun provideRaceSideTone(api: RaceSideToneDataSource): SideToneDataSource

    @ApiScope
    @Binds
    @MOCK
    abstract fun provideMockSideTone(api: SideToneMockDataSource): SideToneDataSource

    @ApiScope
    @Binds
    @RPC
    abstract fun provideRpcSideTone(api: RpcSideToneDataSource): SideToneDataSource

    @ApiScope
    @Binds
    @UNAVAILABLE
    abstract fun provideUnavailableSideTone(api: UnavailableSideToneDataSource): SideToneDataSource
}
