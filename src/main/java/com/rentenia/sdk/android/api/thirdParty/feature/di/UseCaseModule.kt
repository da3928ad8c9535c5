/*
 * Builds the Dirac and Mimi use cases, each from a transport and a data provider sharing one
 * payload type: ByteArray or protobuf GeneratedMessageLite. The type argument is part of the
 * Dagger key, so the ByteArray and protobuf bindings of one use case class coexist without
 * qualifiers, and consumers select one by the type they request. No transport here is qualified:
 * ByteArray ones come from TransportModule's config-driven choice of AT or race, protobuf ones
 * from its choice of Gaia or plain RPC. Each binding is ApiScope, giving one shared instance per
 * use case and payload type.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerIntensityUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerPresetUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerStateUseCase
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerUserIdUseCase
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite
import dagger.Module
import dagger.Provides

@Module
internal class UseCaseModule {

    /**
     * Dirac use cases are provided here only for ByteArray payloads, and an
     * IDiracProvider<ByteArray> binding must exist in the graph or Dagger rejects it at compile
     * time.
     */
    @Provides
    @ApiScope
    fun provideAtDiracGetStateUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IDiracProvider<ByteArray>
    ): DiracGetStateUseCase<ByteArray> {
        return DiracGetStateUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Receives the same ApiScope transport instance as the get-state use case above.
     */
    @Provides
    @ApiScope
    fun provideAtDiracSetStateUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IDiracProvider<ByteArray>
    ): DiracSetStateUseCase<ByteArray> {
        return DiracSetStateUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * The method name says profile, but the bound class is the agent variant; the partner variant
     * has its own ByteArray provider further down.
     */
    @Provides
    @ApiScope
    fun provideAtMimiDeleteProfileUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiDeleteAgentProfileUseCase<ByteArray> {
        return MimiDeleteAgentProfileUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Like every ByteArray Mimi binding, this resolves the unqualified ITransport<ByteArray>, so
     * with neither AT nor race custom features in the config, creating it throws the MsdkException
     * from TransportModule.
     */
    @Provides
    @ApiScope
    fun provideAtMimiGetIntensityUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiGetIntensityUseCase<ByteArray> {
        return MimiGetIntensityUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Each return type in this module must stay unique: a second provider for
     * MimiGetStateUseCase<ByteArray> would be a duplicate binding and Dagger would reject the
     * graph.
     */
    @Provides
    @ApiScope
    fun provideAtMimiGetStateUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiGetStateUseCase<ByteArray> {
        return MimiGetStateUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideAtMimiGetUserIdUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiGetUserIdUseCase<ByteArray> {
        return MimiGetUserIdUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideAtMimiGetVersionUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiGetVersionUseCase<ByteArray> {
        return MimiGetVersionUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Dagger matches by return type, not method name; this SetIntensity provider binds the agent
     * intensity use case.
     */
    @Provides
    @ApiScope
    fun provideAtMimiSetIntensityUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetAgentIntensityUseCase<ByteArray> {
        return MimiSetAgentIntensityUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideAtMimiSetPresetUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetAgentPresetUseCase<ByteArray> {
        return MimiSetAgentPresetUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideAtMimiSetStateUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetAgentStateUseCase<ByteArray> {
        return MimiSetAgentStateUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Last agent ByteArray binding; the agent set has protobuf twins below, while the partner set
     * does not.
     */
    @Provides
    @ApiScope
    fun provideAtMimiSetUserIdUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetAgentUserIdUseCase<ByteArray> {
        return MimiSetAgentUserIdUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRaceMimiDeletePartnerProfileUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiDeletePartnerProfileUseCase<ByteArray> {
        return MimiDeletePartnerProfileUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Partner use cases are bound only for ByteArray payloads in this module; no protobuf partner
     * binding exists here.
     */
    @Provides
    @ApiScope
    fun provideRaceMimiPartnerSetStateUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetPartnerStateUseCase<ByteArray> {
        return MimiSetPartnerStateUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRaceMimiSetPartnerIntensityUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetPartnerIntensityUseCase<ByteArray> {
        return MimiSetPartnerIntensityUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRaceMimiSetPartnerPresetUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetPartnerPresetUseCase<ByteArray> {
        return MimiSetPartnerPresetUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRaceMimiSetPartnerUserIdUseCase(
            transport: ITransport<ByteArray>,
            dataProvider: IMimiProvider<ByteArray>
    ): MimiSetPartnerUserIdUseCase<ByteArray> {
        return MimiSetPartnerUserIdUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiDeleteProfileUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiDeleteAgentProfileUseCase<GeneratedMessageLite<*, *>> {
        return MimiDeleteAgentProfileUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * This and the ByteArray MimiGetIntensityUseCase are separate keys and separate instances,
     * sharing nothing through this module.
     */
    @Provides
    @ApiScope
    fun provideRpcMimiGetIntensityUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiGetIntensityUseCase<GeneratedMessageLite<*, *>> {
        return MimiGetIntensityUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiGetStateUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiGetStateUseCase<GeneratedMessageLite<*, *>> {
        return MimiGetStateUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiGetUserIdUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiGetUserIdUseCase<GeneratedMessageLite<*, *>> {
        return MimiGetUserIdUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiGetVersionUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiGetVersionUseCase<GeneratedMessageLite<*, *>> {
        return MimiGetVersionUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiSetIntensityUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiSetAgentIntensityUseCase<GeneratedMessageLite<*, *>> {
        return MimiSetAgentIntensityUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiSetPresetUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiSetAgentPresetUseCase<GeneratedMessageLite<*, *>> {
        return MimiSetAgentPresetUseCase(
                transport,
                dataProvider
        )
    }

    @Provides
    @ApiScope
    fun provideRpcMimiSetStateUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiSetAgentStateUseCase<GeneratedMessageLite<*, *>> {
        return MimiSetAgentStateUseCase(
                transport,
                dataProvider
        )
    }

    /**
     * Mirrors provideAtMimiSetUserIdUseCase with the protobuf payload type; an agent use case
     * meant for both transport paths needs a provider for each payload type.
     */
    @Provides
    @ApiScope
    fun provideRpcMimiSetUserIdUseCase(
            transport: ITransport<GeneratedMessageLite<*, *>>,
            dataProvider: IMimiProvider<GeneratedMessageLite<*, *>>
    ): MimiSetAgentUserIdUseCase<GeneratedMessageLite<*, *>> {
        return MimiSetAgentUserIdUseCase(
                transport,
                dataProvider
        )
    }
}
