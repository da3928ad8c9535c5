/*
 * Supplies the component's IDiagnosticRequestProvider binding, backed by the protobuf RPC
 * implementation.
 */
package com.rentenia.sdk.android.api.diagnostics.data.di

import com.rentenia.sdk.android.api.diagnostics.data.rpc.RpcDiagnosticsRequestProvider
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    /**
     * Scoped to ApiScope, so the component hands out one provider instance; its mappers come from
     * MapperModule.
     */
    @ApiScope
    @Binds
    abstract fun bindRpcDiagnosticsRequestProvider(provider: RpcDiagnosticsRequestProvider): IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
}
