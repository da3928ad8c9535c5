/*
 * Takes the RPC transport from the supplied TransportComponent and offers it as the protobuf
 * ITransport that the echo data provider injects, once per ApiScope component.
 */
package com.rentenia.sdk.android.api.echo.feature.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class TransportModule {

    @Provides
    @ApiScope
    fun provideRpcTransport(
            transportComponent: TransportComponent
    ): ITransport<GeneratedMessageLite<*, *>> {
        return transportComponent.getRpcTransport()
    }
}
