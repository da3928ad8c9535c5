/*
 * Binds the request providers that build outgoing requests in each transport's format: protobuf
 * messages for @RPC, and ByteArray for @AT and @CUSTOMRACE. RepositoryModule injects them by the
 * same qualifier and pairs each with a transport, so a qualifier here must match the one on the
 * consuming factory parameter.
 */
package com.rentenia.sdk.android.api.ui.data.di

import com.rentenia.sdk.android.api.ui.data.GestureRequestProvider
import com.rentenia.sdk.android.api.ui.data.SingleSideModeRequestProvider
import com.rentenia.sdk.android.api.ui.data.UiRequestProvider
import com.rentenia.sdk.android.api.ui.data.lorvevel.CustomRaceUiRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.AtGestureRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.AtSingleSideModeRequestProvider
import com.rentenia.sdk.android.api.ui.data.at.AtUiRequestProvider
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaRemoteDataSource
import com.rentenia.sdk.android.api.ui.data.gaia.GaiaUiDataSourceImpl
import com.rentenia.sdk.android.api.ui.data.rpc.RpcUiRequestProvider
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
internal abstract class RequestProviderModule {

    /**
     * The Gaia data source is the one unqualified binding in this module.
     */
    @ApiScope
    @Binds
    abstract fun bindGaiaDataSource(provider: GaiaUiDataSourceImpl): GaiaRemoteDataSource

    @ApiScope
    @Binds
    @RPC
    abstract fun bindRpcUiRequestProvider(provider: RpcUiRequestProvider): UiRequestProvider<GeneratedMessageLite<*, *>>

    @ApiScope
    @Binds
    @AT
    abstract fun bindAtUiRequestProvider(provider: AtUiRequestProvider): UiRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @AT
    abstract fun bindGestureRequestProvider(provider: AtGestureRequestProvider): GestureRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @AT
    abstract fun bindSingleSideModeRequestProvider(
            provider: AtSingleSideModeRequestProvider
    ): SingleSideModeRequestProvider<ByteArray>

    @ApiScope
    @Binds
    @CUSTOMRACE
    abstract fun bindRaceUiRequestProvider(provider: CustomRaceUiRequestProvider): UiRequestProvider<ByteArray>
}
