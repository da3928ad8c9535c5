/*
 * Wires the RPC stream controller graph for Dagger: RpcStreamControllerApi is bound to
 * IStreamControllerApi, three protobuf-to-model mappers are bound to their Mapper interfaces, and
 * the request provider is constructed directly. The @Binds methods only alias types, so each bound
 * class must itself be obtainable from the graph. Every binding carries ApiScope, the scope of
 * RpcControlComponent, so each is created once per component.
 */
package com.rentenia.sdk.android.udc.control.rpc.di

import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.api.model.udc.DataStreamState
import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.ChannelInfoMapper
import com.rentenia.sdk.android.udc.control.rpc.RpcStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.RpcStreamControllerRequestProvider
import com.rentenia.sdk.android.udc.control.rpc.StreamStateMapper
import com.rentenia.sdk.android.udc.control.rpc.StreamStateNotificationMapper
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface RpcControllerModule {

    @ApiScope
    @Binds
    fun bindRpcStreamController(rpcStreamController: RpcStreamControllerApi): IStreamControllerApi

    @ApiScope
    @Binds
    fun bindChannelInfoMapper(
        mapper: ChannelInfoMapper
    ): Mapper<BosDataStreamer.GetChannelsInfoResponse.ChannelsInfo, ConnectionService>

    @ApiScope
    @Binds
    fun bindStreamStateMapper(mapper: StreamStateMapper): Mapper<BosDataStreamer.StreamInfo, DataStreamState>

    /**
     * Both this and the stream-state mapper produce DataStreamState; their different protobuf
     * input types keep the two Mapper bindings distinct.
     */
    @ApiScope
    @Binds
    fun bindStreamStateNotificationMapper(
        mapper: StreamStateNotificationMapper
    ): Mapper<BosDataStreamer.NotificationResponse, DataStreamState>

    /**
     * Kept in the companion object because an interface module cannot hold a method body; the
     * constructor takes no arguments, so nothing is injected into the provider.
     */
    companion object {

        @ApiScope
        @Provides
        fun providesRpcRequestProvider(): RpcStreamControllerRequestProvider {
            return RpcStreamControllerRequestProvider()
        }
    }
}
