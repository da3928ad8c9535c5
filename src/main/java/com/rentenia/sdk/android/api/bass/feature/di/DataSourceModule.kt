/*
 * Binds each concrete BassApi implementation to its own qualifier so that BassApiModule can pick
 * among them lazily. The AT, RPC, unavailable and mock variants each get one binding at API scope.
 */
package com.rentenia.sdk.android.api.bass.feature.di

import com.rentenia.sdk.android.api.bass.feature.domain.BassApiMockDataSource
import com.rentenia.sdk.android.api.bass.feature.domain.BassApiUnavailable
import com.rentenia.sdk.android.api.bass.feature.domain.BassAtDataSource
import com.rentenia.sdk.android.api.bass.feature.domain.BassRpcDataSource
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {

    @Binds
    @[ApiScope AT]
    abstract fun bindAtDiracApi(atDiracApi: BassAtDataSource): BassApi

    @Binds
    @[ApiScope RPC]
    /**
     * This binding is used when the feature is an RPC feature and is neither AT nor mock.
     */
    abstract fun bindRpcBassApi(dataSource: BassRpcDataSource): BassApi

    @Binds
    @[ApiScope UNAVAILABLE]
    /**
     * Also serves as the fallback when the feature is null or matches no transport.
     */
    abstract fun bindUnavailableDiracApi(atDiracApi: BassApiUnavailable): BassApi

    @Binds
    @[ApiScope MOCK]
    abstract fun bindMockBassApi(atDiracApi: BassApiMockDataSource): BassApi
}
