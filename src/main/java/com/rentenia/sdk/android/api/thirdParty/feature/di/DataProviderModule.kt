/*
 * Supplies third-party data providers to a Dagger graph, with one instance per ApiScope. The Mimi
 * and Dirac providers are taken from a ThirdPartyDataComponent built from the device config's
 * features and the scheduler. The latency providers are built here as LatencyRequestDataProvider
 * instances, each pairing a transport with a request provider of the same payload type. Qualifier
 * annotations keep the four latency bindings apart, so a consumer must ask for LatencyProvider
 * with RPCGAIA, RPC, AT or CUSTOMRACE.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.thirdParty.data.di.DaggerThirdPartyDataComponent
import com.rentenia.sdk.android.api.thirdParty.data.di.ThirdPartyDataComponent
import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.LatencyRequestDataProvider
import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class DataProviderModule {

    /**
     * Because this component is ApiScope-scoped, the Mimi and Dirac providers below come from one
     * component instance per scope.
     */
    @Provides
    @ApiScope
    fun provideThirdPartyDataComponent(scheduler: SchedulerProvider, deviceConfig: DeviceConfig): ThirdPartyDataComponent {
        return DaggerThirdPartyDataComponent.builder().features(deviceConfig.features)
                .scheduler(scheduler)
                .build()
    }

    /**
     * Mimi is bound in two payload forms, protobuf messages and raw byte arrays, and the data
     * component supplies both.
     */
    @Provides
    @ApiScope
    fun provideRpcMimiProvider(dataComponent: ThirdPartyDataComponent): IMimiProvider<GeneratedMessageLite<*, *>> {
        return dataComponent.provideRpcMimiProvider()
    }

    @Provides
    @ApiScope
    fun provideByteArrayMimiProvider(dataComponent: ThirdPartyDataComponent): IMimiProvider<ByteArray> {
        return dataComponent.provideByteArrayMimiProvider()
    }

    /**
     * Pairs the RPCGAIA transport with the RPC request provider, so both protobuf latency
     * providers build the same requests and differ only in transport.
     */
    @Provides
    @ApiScope
    @RPCGAIA
    fun provideRpcGaiaLatencyProvider(@RPCGAIA transport: ITransport<GeneratedMessageLite<*, *>>,
                                 @RPC requestProvider: ILatencyRequestProvider<GeneratedMessageLite<*, *>>): LatencyProvider {
        return LatencyRequestDataProvider(transport, requestProvider)
    }

    @Provides
    @ApiScope
    @RPC
    fun provideRpcLatencyProvider(@RPC transport: ITransport<GeneratedMessageLite<*, *>>,
                             @RPC requestProvider: ILatencyRequestProvider<GeneratedMessageLite<*, *>>): LatencyProvider {
        return LatencyRequestDataProvider(transport, requestProvider)
    }

    /**
     * The AT qualifier selects matching ByteArray bindings for both the transport and the request
     * provider.
     */
    @Provides
    @ApiScope
    @AT
    fun provideAtLatencyProvider(@AT transport: ITransport<ByteArray>,
                                 @AT requestProvider: ILatencyRequestProvider<ByteArray>): LatencyProvider {
        return LatencyRequestDataProvider(transport, requestProvider)
    }

    @Provides
    @ApiScope
    @CUSTOMRACE
    fun provideRaceLatencyProvider(@RACE transport: ITransport<ByteArray>,
                                   @CUSTOMRACE requestProvider: ILatencyRequestProvider<ByteArray>): LatencyProvider {
        return LatencyRequestDataProvider(transport, requestProvider)
    }

    /**
     * Dirac is bound only in its ByteArray form, taken from the data component.
     */
    @Provides
    @ApiScope
    fun provideAtDiracProvider(dataComponent: ThirdPartyDataComponent): IDiracProvider<ByteArray> {
        return dataComponent.provideAtDiracProvider()
    }

}
