/*
 * Binds concrete RPC and AT request providers to the qualified generic interfaces that
 * DataProviderModule injects. Each binding's key is the qualifier plus the interface with its
 * payload type: protobuf GeneratedMessageLite for RPC and ByteArray for AT. Both parts must match
 * the consuming parameter exactly, and all four bindings are @ApiScope.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.rentenia.sdk.android.api.equalizer.data.AutoEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.IEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.IObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtAutoEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.at.AtObserveTrackRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcEqRequestProvider
import com.rentenia.sdk.android.api.equalizer.data.protocol.rpc.RpcObserveTrackRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

/**
 * Module that provides data request providers.
 */
@Module
@Suppress("FunctionName")
internal abstract class DataRequestProviderModule {

    /**
     * Consumed by bindRpcEqDataProvider. If the qualifier or type argument here differs from that
     * parameter, Dagger reports a missing binding when the graph is compiled.
     */
    @RPC
    @Binds
    @ApiScope
    internal abstract fun bindRpcEqRequestProvider(provider: RpcEqRequestProvider):
            IEqRequestProvider<@JvmSuppressWildcards GeneratedMessageLite<*, *>>

    /**
     * Supplies RpcObserveTrackRequestProvider to bindRpcObserveTrackDataProvider.
     */
    @RPC
    @Binds
    @ApiScope
    internal abstract fun bindRpcObserveTrackRequestProvider(provider: RpcObserveTrackRequestProvider):
            IObserveTrackRequestProvider<@JvmSuppressWildcards GeneratedMessageLite<*, *>>

    /**
     * Supplies bindAtObserveTrackDataProvider. The AT and RPC observe-track bindings differ only
     * by qualifier and payload type.
     */
    @AT
    @Binds
    @ApiScope
    internal abstract fun bindAtObserveTrackRequestProvider(provider: AtObserveTrackRequestProvider):
            IObserveTrackRequestProvider<@JvmSuppressWildcards ByteArray>

    /**
     * Supplies the AtAutoEqRequestProvider that bindAtAutoEqDataProvider wraps in
     * AutoEqRequestDataProvider.
     */
    @AT
    @Binds
    @ApiScope
    internal abstract fun bindAtAutoEqRequestProvider(
        provider: AtAutoEqRequestProvider
    ): AutoEqRequestProvider<@JvmSuppressWildcards ByteArray>
}
