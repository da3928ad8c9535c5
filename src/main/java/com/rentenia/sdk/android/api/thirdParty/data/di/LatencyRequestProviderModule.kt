/*
 * Supplies one latency request builder per device transport, each under its own qualifier
 * annotation so that consumers choose a transport by qualifier. The RPC builder works with
 * protobuf messages and the other two work with raw byte arrays. Each provider is scoped with
 * ApiScope, so a component of that scope reuses one instance.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di

import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.AtLatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.RaceLatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.data.latency.requestProvider.RpcLatencyRequestProvider
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
class LatencyRequestProviderModule {

    @ApiScope
    @Provides
    @RPC
    fun provideRpcLatencyRequestProvider(): ILatencyRequestProvider<GeneratedMessageLite<*, *>> {
        return RpcLatencyRequestProvider()
    }

    @ApiScope
    @Provides
    @AT
    fun provideAtLatencyRequestProvider(): ILatencyRequestProvider<ByteArray> {
        return AtLatencyRequestProvider()
    }

    /**
     * The AT and CUSTOMRACE providers share the type ILatencyRequestProvider<ByteArray>, so the
     * qualifier alone tells them apart; without it Dagger reports a duplicate binding.
     */
    @ApiScope
    @Provides
    @CUSTOMRACE
    fun provideCustomRaceLatencyRequestProvider(): ILatencyRequestProvider<ByteArray> {
        return RaceLatencyRequestProvider()
    }
}
