/*
 * Wires each sidetone data provider to a transport and a request provider. Qualifiers keep the
 * variants apart: RACE variants get the SIMPLEBYTES byte transport and RACE-built requests, and
 * RPC variants get the PROTOBUF transport and RPC-built requests. SideToneRequestDataProvider
 * serves both protocols, and only the injected pair differs. The request providers come from the
 * bindings in RequestProviderModule, and each result is created once per ApiScope.
 */
package com.rentenia.sdk.android.api.sidetone.data.di

import com.rentenia.sdk.android.api.sidetone.data.SideToneInfoRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.SideTonePartnerRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.SideToneRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneInfoDataProvider
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideTonePartnerDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.PROTOBUF
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class DataProviderModule {

    //RACE
    @Provides
    @ApiScope
    @RACE
    fun provideRaceSideToneDataProvider(
            @SIMPLEBYTES transport: ITransport<ByteArray>,
            @RACE requestProvider: SideToneRequestProvider<ByteArray>
    ): SideToneDataProvider {

        // Both arguments carry ByteArray, so requests built by the RACE provider travel over the
        // byte transport without any change of type.
        return SideToneRequestDataProvider(transport, requestProvider)
    }

    //RACE PARTNER
    @Provides
    @ApiScope
    @RACE
    fun provideRaceSideTonePartnerDataProvider(
            @SIMPLEBYTES transport: ITransport<ByteArray>,
            @RACE requestProvider: SideTonePartnerRequestProvider<ByteArray>
    ): SideTonePartnerDataProvider {

        // Partner requests are relayed RACE frames built by RaceSideTonePartnerRequestProvider, so
        // this binding also takes the byte transport.
        return SideTonePartnerRequestDataProvider(transport, requestProvider)
    }

    //RPC
    @Provides
    @ApiScope
    @RPC
    fun provideRpcSideToneDataProvider(
            @PROTOBUF transport: ITransport<GeneratedMessageLite<*, *>>,
            @RPC requestProvider: SideToneRequestProvider<GeneratedMessageLite<*, *>>
    ): SideToneDataProvider {

        // This is the same class as the RACE case. The RPC qualifier keeps the two
        // SideToneDataProvider bindings distinct, so Dagger does not report a duplicate binding.
        return SideToneRequestDataProvider(transport, requestProvider)
    }

    /**
     * This method is annotated RPC and fed the protobuf transport. It is the only
     * SideToneInfoDataProvider binding in this module.
     */
    @Provides
    @ApiScope
    @RPC
    fun provideRaceSideToneInfoDataProvider(
            @PROTOBUF transport: ITransport<GeneratedMessageLite<*, *>>,
            @RPC requestProvider: SideToneInfoRequestProvider<GeneratedMessageLite<*, *>>
    ): SideToneInfoDataProvider {

        return SideToneInfoRequestDataProvider(transport, requestProvider)
    }
}
