/*
 * Maps concrete providers onto their interfaces without factory code, so each concrete class must
 * itself be constructible by Dagger. Both bindings are scoped, so one instance is reused per
 * ApiScope component.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di

import com.rentenia.sdk.android.api.thirdParty.data.at.AtDiracProvider
import com.rentenia.sdk.android.api.thirdParty.data.rpc.RpcMimiProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Binds
import dagger.Module

@Module
abstract class RepositoryModule {

    /**
     * This RPC MIMI binding has a different generic type from the byte-array MIMI binding in
     * MimiRequestorModule, so the two do not clash.
     */
    @ApiScope
    @Binds
    abstract fun bindRpcMimiProvider(provider: RpcMimiProvider): IMimiProvider<GeneratedMessageLite<*, *>>

    @ApiScope
    @Binds
    abstract fun bindAtDiracProvider(provider: AtDiracProvider): IDiracProvider<ByteArray>
}
