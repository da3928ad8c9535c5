/*
 * Dagger module giving one IVoiceDataProvider per transport qualifier, each a VoiceDataProvider
 * built from that transport and a matching request provider. AT and RACE use byte-array request
 * providers. RPC and RPCGAIA share the RPC-qualified protobuf request provider and differ only in
 * the transport taken from TransportComponent.
 */
package com.rentenia.sdk.android.api.voice.feature.di

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.transport.di.atTransport
import com.rentenia.sdk.android.transport.di.raceTransport
import com.rentenia.sdk.android.transport.di.rpcGaiaTransport
import com.rentenia.sdk.android.transport.di.rpcTransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class DataProviderModule {
    /**
     * ApiScope keeps one instance per scope. The qualifier on the request provider keeps AT from
     * picking up RACE's request provider, which has the same ByteArray type.
     */
    @Provides
    @ApiScope
    @AT
    fun provideAtDataProvider(
        transportComponent: TransportComponent,
        @AT voiceRequestProvider: IVoiceRequestProvider<ByteArray>
    ): IVoiceDataProvider {
        return VoiceDataProvider(transportComponent.atTransport, voiceRequestProvider)
    }

    @Provides
    @ApiScope
    @RACE
    fun provideRaceDataProvider(
        transportComponent: TransportComponent,
        @RACE voiceRequestProvider: IVoiceRequestProvider<ByteArray>
    ): IVoiceDataProvider {
        return VoiceDataProvider(transportComponent.raceTransport, voiceRequestProvider)
    }

    @Provides
    @ApiScope
    @RPCGAIA
    fun provideRpcGaiaDataProvider(
        transportComponent: TransportComponent,
        @RPC voiceRequestProvider: IVoiceRequestProvider<GeneratedMessageLite<*, *>>
    ): IVoiceDataProvider {
        return VoiceDataProvider(transportComponent.rpcGaiaTransport, voiceRequestProvider)
    }

    @Provides
    @ApiScope
    @RPC
    fun provideRpcDataProvider(
        transportComponent: TransportComponent,
        @RPC voiceRequestProvider: IVoiceRequestProvider<GeneratedMessageLite<*, *>>
    ): IVoiceDataProvider {
        return VoiceDataProvider(transportComponent.rpcTransport, voiceRequestProvider)
    }
}
