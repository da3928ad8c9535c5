/*
 * Binds three concrete data sources to AutoMuteApi under the AT, MOCK and UNAVAILABLE qualifiers.
 * AutoMuteApiModule receives these as lazy providers and picks one by feature.
 */
package com.rentenia.sdk.android.api.automute.feature.di

import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiMockDataSource
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteApiUnavailable
import com.rentenia.sdk.android.api.automute.feature.dataSource.AutoMuteDataSource
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {

    /**
     * Each binding is ApiScope, so a source resolved repeatedly within one component yields the
     * same instance.
     */
    @Binds
    @ApiScope
    @AT
    abstract fun bindAtAutoMuteApi(dataSource: AutoMuteDataSource): AutoMuteApi

    @Binds
    @ApiScope
    @MOCK
    abstract fun bindMockAutoMuteApi(dataSource: AutoMuteApiMockDataSource): AutoMuteApi

    @Binds
    @ApiScope
    @UNAVAILABLE
    abstract fun bindUnavailableAutoMuteApi(dataSource: AutoMuteApiUnavailable): AutoMuteApi
}
