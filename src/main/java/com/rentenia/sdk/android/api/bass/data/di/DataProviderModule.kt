/*
 * Wires the bass data layer into dependency injection with two parallel stacks. The ByteArray data
 * provider is built here from a transport and the AT request provider. The protobuf request and
 * data providers carry the RPC qualifier so they don't clash with the unqualified ByteArray
 * bindings. Every binding is scoped to ApiScope.
 */
package com.rentenia.sdk.android.api.bass.data.di

import com.rentenia.sdk.android.api.bass.data.BassRequestDataProvider
import com.rentenia.sdk.android.api.bass.data.IBassRequestProvider
import com.rentenia.sdk.android.api.bass.data.at.AtBassRequestProvider
import com.rentenia.sdk.android.api.bass.data.rpc.IBassRequestProviderWithConfig
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassDataProvider
import com.rentenia.sdk.android.api.bass.data.rpc.RpcBassRequestProvider
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class DataProviderModule {
  @ApiScope
  @Binds
  abstract fun bindAtBassRequestProvider(
    provider: AtBassRequestProvider
  ): IBassRequestProvider<ByteArray>

  /**
   * RpcBassDataProvider asks for this binding through the RPC qualifier, so the qualifier must
   * match on both sides.
   */
  @ApiScope
  @Binds
  @RPC
  abstract fun bindRpcBassRequestProvider(provider: RpcBassRequestProvider):
    IBassRequestProviderWithConfig<GeneratedMessageLite<*, *>>

  @ApiScope
  @Binds
  @RPC
  abstract fun bindRpcDataProvider(
    provider: RpcBassDataProvider
  ): BassDataProvider<GeneratedMessageLite<*, *>>

  companion object {
    @ApiScope
    @Provides
    fun provideBassRequestDataProvider(
      transport: ITransport<ByteArray>,
      requestProvider: IBassRequestProvider<ByteArray>
    ): BassDataProvider<ByteArray> {
      return BassRequestDataProvider(transport, requestProvider)
    }
  }
}
