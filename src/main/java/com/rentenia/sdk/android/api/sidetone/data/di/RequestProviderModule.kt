/*
 * Binds concrete sidetone request builders to the generic provider interfaces that
 * DataProviderModule consumes. Each binding is tagged RACE or RPC so it pairs with the matching
 * transport there. RACE builders produce ByteArray requests, and RPC builders produce protobuf
 * messages. As Binds methods they add no code: Dagger constructs each implementation through its
 * Inject constructor, and ApiScope keeps one instance per scope.
 */
package com.rentenia.sdk.android.api.sidetone.data.di

import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.providers.SideTonePartnerRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.providers.SideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.race.RaceSideTonePartnerRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.race.RaceSideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneRequestProvider
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
internal abstract class RequestProviderModule {

    //RACE
    @Binds
    @ApiScope
    @RACE
    abstract fun bindRaceSideToneRequestProvider(provider: RaceSideToneRequestProvider): SideToneRequestProvider<ByteArray>

    /**
     * The partner builder has only a RACE form here. Like the non-partner RACE builder, it takes
     * the scoped GainRange from DataModule.
     */
    @Binds
    @ApiScope
    @RACE
    abstract fun bindRaceSideTonePartnerRequestProvider(
            provider: RaceSideTonePartnerRequestProvider
    ): SideTonePartnerRequestProvider<ByteArray>

    //RPC
    @Binds
    @ApiScope
    @RPC
    abstract fun bindRpcSideToneRequestProvider(
            provider: RpcSideToneRequestProvider
    ): SideToneRequestProvider<GeneratedMessageLite<*, *>>

    /**
     * Info requests have only an RPC binding, which the RPC-qualified info data provider consumes.
     */
    @Binds
    @ApiScope
    @RPC
    abstract fun bindRpcSideToneInfoRequestProvider(
            provider: RpcSideToneInfoRequestProvider
    ): SideToneInfoRequestProvider<GeneratedMessageLite<*, *>>
}
