/*
 * Binds CustomCommandApi to CustomCommandApiDataSource, one instance per ApiScope; the facade
 * module then wraps this binding.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di

import com.rentenia.sdk.android.api.customCommand.feature.domain.CustomCommandApiDataSource
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {

    @Binds
    @ApiScope
    abstract fun bindRpcApi(dataSource: CustomCommandApiDataSource): CustomCommandApi

}
