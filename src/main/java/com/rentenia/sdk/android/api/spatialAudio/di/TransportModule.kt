/*
 * Exposes the rpcTransport of the TransportComponent passed to the component builder. It serves as
 * the protobuf ITransport that every spatial mode use case in UseCaseModule receives.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.transport.di.rpcTransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
class TransportModule {

    @ApiScope
    @Provides
    fun provideAtTransport(
        transportComponent: TransportComponent
    ): ITransport<GeneratedMessageLite<*, *>> {
        return transportComponent.rpcTransport
    }
}
