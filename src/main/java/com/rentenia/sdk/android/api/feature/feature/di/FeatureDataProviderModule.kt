/*
 * Binds the data-side implementations that DataSourceModule consumes. There are two
 * FeatureDataProvider variants under the AT and RPC qualifiers, and two FeatureRequestProvider
 * variants told apart by payload type: ByteArray for AT and protobuf messages for RPC.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.feature.data.FeatureRequestProvider
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestDataProvider
import com.rentenia.sdk.android.api.feature.data.at.AtFeatureRequestProvider
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestDataProvider
import com.rentenia.sdk.android.api.feature.data.rpc.RpcFeatureRequestProvider
import com.rentenia.sdk.android.api.feature.domain.repository.FeatureDataProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Binds
import dagger.Module

@Module
internal abstract class FeatureDataProviderModule {

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtRequestDataProvider(provider: AtFeatureRequestDataProvider): FeatureDataProvider

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcRequestDataProvider(provider: RpcFeatureRequestDataProvider): FeatureDataProvider

    @ApiScope
    @Binds
    abstract fun provideByteArrayFeatureRequestProvider(provider: AtFeatureRequestProvider): FeatureRequestProvider<ByteArray>

    @ApiScope
    @Binds
    abstract fun provideRpcFeatureRequestProvider(provider: RpcFeatureRequestProvider): FeatureRequestProvider<@JvmSuppressWildcards GeneratedMessageLite<*, *>>
}
