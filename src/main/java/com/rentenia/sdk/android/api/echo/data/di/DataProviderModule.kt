/*
 * Wires the echo data layer for protobuf messages. The RPC request provider is bound as the
 * IEchoRequestProvider, and the companion builds the EchoDataProvider from that provider plus a
 * transport of the same message type.
 */
package com.rentenia.sdk.android.api.echo.data.di

import com.rentenia.sdk.android.api.echo.data.EchoRequestDataProvider
import com.rentenia.sdk.android.api.echo.data.IEchoRequestProvider
import com.rentenia.sdk.android.api.echo.data.rpc.EchoRpcRequestProvider
import com.rentenia.sdk.android.api.echo.domain.repository.EchoDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class DataProviderModule {

    /**
     * This is the only request provider binding here, so every EchoDataProvider from this module
     * speaks RPC.
     */
    @ApiScope
    @Binds
    abstract fun bindRpcEchoRequestProvider(provider: EchoRpcRequestProvider):
            IEchoRequestProvider<GeneratedMessageLite<*, *>>

    companion object {
        // Sits in the companion so the abstract module can still offer a concrete provider method;
        // it fixes the generic type to GeneratedMessageLite.
        @ApiScope
        @Provides
        fun provideEchoRequestDataProvider(
                transport: ITransport<GeneratedMessageLite<*, *>>,
                requestProvider: IEchoRequestProvider<GeneratedMessageLite<*, *>>
        ): EchoDataProvider = EchoRequestDataProvider(transport, requestProvider)
    }

}
