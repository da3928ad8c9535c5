/*
 * Registers two DiagnosticsApi implementations under the @RPC and @UNAVAILABLE qualifiers, so that
 * DiagnosticsApiModule can pick one without either becoming the default binding.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsApiUnavailable
import com.rentenia.sdk.android.api.diagnostics.domain.DiagnosticsRpcDataSource
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {
    @Binds
    @RPC
    @ApiScope
    abstract fun bindRpcDiagnosticsApi(
        dataSource: DiagnosticsRpcDataSource
    ): DiagnosticsApi

    @Binds
    @UNAVAILABLE
    @ApiScope
    abstract fun bindUnavailableDiagnosticsApi(
        dataSource: DiagnosticsApiUnavailable,
    ): DiagnosticsApi
}
