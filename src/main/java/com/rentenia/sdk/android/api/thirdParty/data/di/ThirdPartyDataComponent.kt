/*
 * Assembles the repository bindings and the feature-driven MIMI selection into one ApiScope graph,
 * which exposes the RPC and byte-array MIMI providers and the AT Dirac provider. The builder must
 * receive the feature list and a scheduler before build(), and Dagger's generated builder rejects
 * a missing bound instance.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.BindsInstance
import dagger.Component
import app.scheduling2.SchedulerProvider as a_2

@ApiScope
@Component(modules = [RepositoryModule::class, MimiRequestorModule::class])
interface ThirdPartyDataComponent {

    fun provideRpcMimiProvider(): IMimiProvider<GeneratedMessageLite<*, *>>

    /**
     * Resolving this can throw MsdkException when the supplied features lack a MIMI entry.
     */
    fun provideByteArrayMimiProvider(): IMimiProvider<ByteArray>

    fun provideAtDiracProvider(): IDiracProvider<ByteArray>

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun features(features: List<Feature>): Builder

        @BindsInstance
        fun scheduler(provider: a_2): Builder

        fun build(): ThirdPartyDataComponent
    }
}
