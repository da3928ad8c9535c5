/*
 * Builds the RPC stream-control component in two steps. The caller first sets the RPC transport on
 * the builder, and build() then returns a component. That component creates the request provider
 * and the stream controller on first read. The controller receives the transport, the request
 * provider and three freshly built mappers, and every later read returns that same controller.
 */
package com.rentenia.sdk.android.udc.control.rpc.di

import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.ChannelInfoMapper
import com.rentenia.sdk.android.udc.control.rpc.RpcStreamControllerApi
import com.rentenia.sdk.android.udc.control.rpc.StreamStateMapper
import com.rentenia.sdk.android.udc.control.rpc.StreamStateNotificationMapper
import com.google.protobuf.GeneratedMessageLite

/**
 * Builds [RpcControlComponent] by hand, wiring what [RpcControllerModule] declares: one request
 * provider and one controller per component (both scoped).
 */
internal object DaggerRpcControlComponent {

    @JvmStatic
    fun builder(): RpcControlComponent.Builder = Builder()

    private class Builder : RpcControlComponent.Builder {
        // Stays null until rpcTransport is called; a second call replaces the earlier transport.
        private var transport: ITransport<GeneratedMessageLite<*, *>>? = null

        override fun rpcTransport(transport: ITransport<GeneratedMessageLite<*, *>>): RpcControlComponent.Builder {
            this.transport = transport
            return this
        }

        // Throws IllegalStateException with "ITransport must be set" when rpcTransport was never
        // called on this builder.
        override fun build(): RpcControlComponent =
            RpcControlComponentImpl(checkNotNull(transport) { "ITransport must be set" })
    }

    private class RpcControlComponentImpl(
        private val transport: ITransport<GeneratedMessageLite<*, *>>
    ) : RpcControlComponent {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads still create only
         * one provider.
         */
        private val requestProvider by lazy { RpcControllerModule.providesRpcRequestProvider() }

        /**
         * The first read of rpcController also triggers creation of requestProvider, because the
         * controller's constructor needs it.
         */
        override val rpcController: IStreamControllerApi by lazy {
            RpcStreamControllerApi(
                transport,
                requestProvider,
                StreamStateMapper(),
                ChannelInfoMapper(),
                StreamStateNotificationMapper()
            )
        }
    }
}
