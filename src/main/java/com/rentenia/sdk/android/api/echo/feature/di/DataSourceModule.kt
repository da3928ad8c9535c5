/*
 * Binds the two internal echo implementations under separate qualifiers: RPC for EchoDataSource
 * and UNAVAILABLE for EchoApiUnavailable. EchoApiModule then picks one of them.
 */
package com.rentenia.sdk.android.api.echo.feature.di

import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi
import com.rentenia.sdk.android.api.echo.feature.domain.EchoApiUnavailable
import com.rentenia.sdk.android.api.echo.feature.domain.EchoDataSource
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module

@Module
internal abstract class DataSourceModule {
    /**
     * Both bindings share the InternalEchoApi type, so only the qualifier keeps them apart.
     */
    @Binds
    @RPC
    @ApiScope
    abstract fun bindRpcApi(dataSource: EchoDataSource): InternalEchoApi


    @Binds
    @UNAVAILABLE
    @ApiScope
    abstract fun bindUnavailableApi(dataSource: EchoApiUnavailable): InternalEchoApi
}
