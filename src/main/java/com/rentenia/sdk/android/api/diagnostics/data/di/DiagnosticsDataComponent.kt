/*
 * Dagger component that exposes the RPC diagnostics request provider, assembled from the
 * repository and mapper modules under ApiScope. Its builder takes no arguments, so every
 * dependency comes from those modules.
 */
package com.rentenia.sdk.android.api.diagnostics.data.di

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Component

@ApiScope
@Component(
    modules = [
        RepositoryModule::class,
        MapperModule::class,
    ]
)
internal interface DiagnosticsDataComponent {

    fun provideRpcDiagnosticsRequestProvider(): IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>

    @Component.Builder
    interface Builder {
        fun build(): DiagnosticsDataComponent
    }
}
