/*
 * Creates the five diagnostics use cases, each from the same scoped transport and request
 * provider.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class UseCaseModule {

    /**
     * The first request for any use case triggers TransportModule, so it throws MsdkException when
     * the diagnostics feature is null.
     */
    @Provides
    @ApiScope
    fun provideGetBootCountUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetBootCountUseCase(transport, requestProvider)

    @Provides
    @ApiScope
    fun provideGetMemoryInfoUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetMemoryInfoUseCase(transport, requestProvider)

    /**
     * The transport argument is Gaia or plain RPC, as TransportModule decided, and the use cases
     * receive it without knowing which one it is.
     */
    @Provides
    @ApiScope
    fun provideGetModelsUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetModelsUseCase(transport, requestProvider)

    @Provides
    @ApiScope
    fun provideGetPoolInfoUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetPoolInfoUseCase(transport, requestProvider)

    /**
     * The request provider comes from DiagnosticsDataComponent through DataProviderModule and is
     * shared with the other four use cases.
     */
    @Provides
    @ApiScope
    fun provideGetTaskInfoUseCase(
        transport: ITransport<GeneratedMessageLite<*, *>>,
        requestProvider: IDiagnosticRequestProvider<GeneratedMessageLite<*, *>>
    ) = GetTaskInfoUseCase(transport, requestProvider)

}
