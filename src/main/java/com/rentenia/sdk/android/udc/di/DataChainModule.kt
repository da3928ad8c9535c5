/*
 * Chooses which DataChainApi the component exposes, and builds the RPC-backed one. The
 * unavailable, mock and RPC variants arrive as Lazy, so only the branch selected by the feature is
 * created. This means the controller and the RTP, PCM and decoder chain are built only when the
 * RPC path is taken.
 */
package com.rentenia.sdk.android.udc.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.udc.StreamData
import com.rentenia.sdk.android.transport.annotation.PCM
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RTP
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi
import com.rentenia.sdk.android.udc.impl.DataChainApiImpl
import com.rentenia.sdk.android.udc.impl.DataChainApiMockDataSource
import com.rentenia.sdk.android.udc.impl.DataChainApiUnavailable
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Lazy as a_2
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface DataChainModule {

    companion object {

        @Provides
        @ApiScope
        fun provideDataStreamApi(
            feature: Feature?,
            @UNAVAILABLE unavailable: a_2<DataChainApi>,
            @MOCK mock: a_2<DataChainApi>,
            @RPC api: a_2<DataChainApi>
        ): DataChainApi {
            // For example, a feature reporting both RPC and mock gets the RPC implementation,
            // because RPC is checked first. A null feature makes both checks false and falls
            // through to unavailable.
            return when {
                feature?.isRpcFeature() == true -> api.get()
                feature?.isMockFeature() == true -> mock.get()
                else -> unavailable.get()
            }
        }

        /**
         * Combines the RPC controller with the RTP and PCM providers and the schedulers into the
         * DataChainApiImpl. That result is then offered lazily to provideDataStreamApi.
         */
        @Provides
        @RPC
        @ApiScope
        fun provideRpcApi(
            @RPC rpcControl: IStreamControllerApi,
            @RTP rtpDataStream: IStreamProviderApi<StreamData>,
            @PCM pcmDataStream: IStreamProviderApi<ByteArray>,
            schedulers: SchedulerProvider
        ): DataChainApi {
            return DataChainApiImpl(rpcControl, rtpDataStream, pcmDataStream, schedulers)
        }
    }

    @Binds
    @ApiScope
    @UNAVAILABLE
    fun bindApiUnavailable(impl: DataChainApiUnavailable): DataChainApi

    @Binds
    @ApiScope
    @MOCK
    fun bindApiMock(impl: DataChainApiMockDataSource): DataChainApi
}
