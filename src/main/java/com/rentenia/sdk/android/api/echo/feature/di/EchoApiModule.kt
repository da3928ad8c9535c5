/*
 * Chooses the internal echo implementation from the optional Feature and wraps it in the public
 * facade. Both candidates arrive as Lazy, so only the one picked has get called on it.
 */
package com.rentenia.sdk.android.api.echo.feature.di

import dagger.Lazy as ApiProvider
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.echo.feature.EchoApiFacade
import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi
import com.rentenia.sdk.android.api.external.EchoApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class EchoApiModule {
    @Provides
    @ApiScope
    @RESULT
    fun provideEchoApi(
            feature: Feature?,
            @UNAVAILABLE unavailable: ApiProvider<*>,
            @RPC rpc: ApiProvider<*>

    ): InternalEchoApi = when {
        // A null feature, or one whose isRpcFeature is false, selects the unavailable source. The
        // Lazy values are untyped, which is why the result is cast to InternalEchoApi.
        feature?.isRpcFeature() == true -> rpc.get()
        else -> unavailable.get()
    } as InternalEchoApi


    /**
     * Takes the RESULT-qualified choice, so the facade never sees which source was picked.
     */
    @Provides
    @ApiScope
    fun provideEchoApiFacade(
            @RESULT echoApi: InternalEchoApi,
            schedulerProvider: SchedulerProvider
    ): EchoApi {
        return EchoApiFacade(echoApi, schedulerProvider)
    }
}
