/*
 * Dagger component, scoped to ApiScope, that is created from a caller-supplied protobuf transport
 * and hands out the stream controller wired by RpcControllerModule.
 */
package com.rentenia.sdk.android.udc.control.rpc.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(modules = [RpcControllerModule::class])
internal interface RpcControlComponent {

    val rpcController: IStreamControllerApi

    @Component.Builder
    interface Builder{

        @BindsInstance
        fun rpcTransport(transport: ITransport<GeneratedMessageLite<*, *>>): Builder

        fun build(): RpcControlComponent
    }
}
