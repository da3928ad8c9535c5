/*
 * Chooses the DiagnosticsApi implementation from the feature flag and wraps it in
 * DiagnosticsTransportRepository. That wrapper is the unqualified DiagnosticsApi the component
 * hands out.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import dagger.Lazy as ApiProvider
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.diagnostics.DiagnosticsTransportRepository
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class DiagnosticsApiModule {
    @Provides
    @ApiScope
    @RESULT
    fun provideDiagnosticsApi(
        feature: Feature?,
        @UNAVAILABLE unavailable: ApiProvider<DiagnosticsApi>,
        @RPC rpc: ApiProvider<DiagnosticsApi>,
    ): DiagnosticsApi {
        // Lazy means only the chosen implementation is constructed; a null feature, or one whose
        // isRpcFeature is false, yields the unavailable one.
        return when {
            feature == null -> unavailable.get()
            feature.isRpcFeature -> rpc.get()
            else -> unavailable.get()
        }
    }

    @Provides
    @ApiScope
    fun provideDiagnosticsTransportRepository(
        @RESULT diagnosticsApi: DiagnosticsApi,
        schedulerProvider: SchedulerProvider,
    ): DiagnosticsApi {
        // The @RESULT qualifier keeps the wrapped input distinct from this unqualified output;
        // without it the binding would depend on itself.
        return DiagnosticsTransportRepository(diagnosticsApi, schedulerProvider)
    }
}
