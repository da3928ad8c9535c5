/*
 * Takes the AT byte transport and the RPC protobuf transport from the shared TransportComponent
 * and provides them at API scope. The AT transport has no qualifier while the RPC one carries the
 * RPC qualifier, so each is injected by its type and qualifier.
 */
package com.rentenia.sdk.android.api.bass.feature.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

    @Provides
    @ApiScope
    fun provideAtTransport(transportComponent: TransportComponent): ITransport<ByteArray> = transportComponent.getAtTransport()

    @Provides
    @RPC
    @ApiScope
    fun provideRpcTransport(transportComponent: TransportComponent): ITransport<GeneratedMessageLite<*, *>> = transportComponent.getRpcTransport()
}
