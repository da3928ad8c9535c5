/*
 * Supplies the @RPC stream controller by building a separate RpcControlComponent around the
 * transport component's RPC transport. @ApiScope means it is built once per DataChainComponent.
 */
package com.rentenia.sdk.android.udc.di

import com.rentenia.sdk.android.transport.di.rpcTransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.di.DaggerRpcControlComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
class DataChainControllerModule {
    @ApiScope
    @Provides
    @RPC
    fun provideRpcStreamController(transportComponent: TransportComponent): IStreamControllerApi {
        return DaggerRpcControlComponent
            .builder()
            .rpcTransport(transportComponent.rpcTransport)
            .build()
            .rpcController
    }
}
