/*
 * Bridges the separately built diagnostics data component into this graph so that its RPC request
 * provider can be injected.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import com.rentenia.sdk.android.api.diagnostics.data.di.DaggerDiagnosticsDataComponent
import com.rentenia.sdk.android.api.diagnostics.data.di.DiagnosticsDataComponent
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class DataProviderModule {
    @Provides
    @ApiScope
    fun provideUiDataComponent(): DiagnosticsDataComponent {
        // The data component is built with no inputs, and @ApiScope keeps this one instance for
        // the whole DiagnosticsComponent.
        return DaggerDiagnosticsDataComponent.builder().build()
    }

    @Provides
    @ApiScope
    fun provideRpcDiagnosticsRequestProvider(component: DiagnosticsDataComponent): IDiagnosticRequestProvider<GeneratedMessageLite<*, *>> {
        // This feeds the use cases in UseCaseModule, which ask for exactly this
        // GeneratedMessageLite-typed provider.
        return component.provideRpcDiagnosticsRequestProvider()
    }
}
