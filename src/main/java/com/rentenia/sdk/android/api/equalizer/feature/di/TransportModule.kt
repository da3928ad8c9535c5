/*
 * Exposes the two transports from TransportComponent under the AT and RPC qualifiers, typed by
 * payload: raw bytes for AT and protobuf lite messages for RPC. Each is @ApiScope, so a component
 * fetches each transport from TransportComponent once.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class TransportModule {

    @ApiScope
    @Provides
    @AT
    fun provideAtTransport(transportComponent: TransportComponent): ITransport<ByteArray> {
        return transportComponent.getAtTransport()
    }

    @ApiScope
    @Provides
    @RPC
    fun provideRpcTransport(transportComponent: TransportComponent): ITransport<GeneratedMessageLite<*, *>> {
        return transportComponent.getRpcTransport()
    }
}
