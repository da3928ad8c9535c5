/*
 * Builds, for one API scope, the Dagger bindings for the latency, Mimi and Dirac APIs, choosing
 * among real data sources, unavailable stubs and mocks. Each variant sits under a qualifier
 * annotation, so a consumer picks one by asking for, say, a @RESULT LatencyApi or a @RACE MimiApi.
 * Real data sources are assembled from use cases plus the State, MimiPreset and LatencyMode
 * mappers bound in MapperModule. The use cases' type argument, ByteArray or protobuf
 * GeneratedMessageLite, decides which use-case binding Dagger supplies. Only the latency binding
 * reads DeviceConfig; every other binding is fixed by its qualifier.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import dagger.Lazy as a_2

import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.model.mimi.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider
import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode as DomainLatencyMode
import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset as DomainMimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State as DomainState
import com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac.DiracApiUnavailable
import com.rentenia.sdk.android.api.thirdParty.feature.domain.dirac.DiracAtDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiApiMockDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiApiUnavailable
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.domain.mimi.MimiRaceDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiMockDataSource
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiUnavailable
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyDataSource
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
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import com.google.protobuf.GeneratedMessageLite

import dagger.Module
import dagger.Provides

@Module
internal class DataSourceModule {

    /**
     * Picks the latency implementation from the device's LATENCY feature entry. The four providers
     * arrive as dagger.Lazy (imported as a_2), so only the provider whose get() runs on the chosen
     * branch is constructed; the other three are never created. Both mapper directions go to
     * LatencyDataSource, so it can convert modes going in and coming out.
     */
    @ApiScope
    @Provides
    @RESULT
    fun bindAtLatencyApi(
        deviceConfig: DeviceConfig,
        @AT atLatencyProvider: a_2<LatencyProvider>,
        @RPC rpcLatencyProvider: a_2<LatencyProvider>,
        @RPCGAIA rpcGaiaLatencyProvider: a_2<LatencyProvider>,
        @CUSTOMRACE lorvevelCustomLatencyProvider: a_2<LatencyProvider>,
        domainLatencyModeMapper: Mapper<LatencyMode, DomainLatencyMode>,
        latencyModeMapper: Mapper<DomainLatencyMode, LatencyMode>,
    ): LatencyApi {
        // Null here means the config holds no LATENCY entry at all.
        val feature = deviceConfig.getFeature(FeatureType.LATENCY)
        // A missing feature and a plugin feature are treated alike and return before any provider
        // is touched; past this check, feature is smart-cast to non-null for the when below.
        return if (feature == null || feature.isPlugin()) {
            LatencyApiUnavailable()
        } else {
            // Branch order matters because the first true predicate wins. If a feature passed more
            // than one check, AT would take precedence over the lorvevel custom race, which beats
            // Gaia RPC, which beats plain RPC. Reordering these branches can therefore change
            // which provider a device gets.
            when {
                feature.isAtFeature() -> {
                    LatencyDataSource(
                        latencyProvider = atLatencyProvider.get(),
                        domainLatencyModeMapper = domainLatencyModeMapper,
                        latencyModeMapper = latencyModeMapper,
                    )
                }

                feature.isLorvevelRaceCustomFeature() -> {
                    LatencyDataSource(
                        latencyProvider = lorvevelCustomLatencyProvider.get(),
                        domainLatencyModeMapper = domainLatencyModeMapper,
                        latencyModeMapper = latencyModeMapper,
                    )
                }

                // Checked before isRpcFeature; moving it below would send any feature that also
                // passes isRpcFeature to the plain RPC provider.
                feature.isGaiaRpcFeature() -> {
                    LatencyDataSource(
                        latencyProvider = rpcGaiaLatencyProvider.get(),
                        domainLatencyModeMapper = domainLatencyModeMapper,
                        latencyModeMapper = latencyModeMapper,
                    )
                }

                feature.isRpcFeature() -> {
                    LatencyDataSource(
                        latencyProvider = rpcLatencyProvider.get(),
                        domainLatencyModeMapper = domainLatencyModeMapper,
                        latencyModeMapper = latencyModeMapper,
                    )
                }

                // Reached only when all four transport checks are false. It builds its own mock
                // instance rather than reusing the @MOCK binding below, and the two unavailable
                // fallbacks likewise build fresh instances instead of using the @UNAVAILABLE
                // binding.
                feature.isMockFeature() -> LatencyApiMockDataSource()

                else -> LatencyApiUnavailable()
            }
        }
    }

    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun bindAtMimiApi(
        mimiDeleteAgentProfileUseCase: MimiDeleteAgentProfileUseCase<ByteArray>,
        mimiGetIntensityUseCase: MimiGetIntensityUseCase<ByteArray>,
        mimiGetStateUseCase: MimiGetStateUseCase<ByteArray>,
        mimiGetUserIdUseCase: MimiGetUserIdUseCase<ByteArray>,
        mimiGetVersionUseCase: MimiGetVersionUseCase<ByteArray>,
        mimiSetAgentIntensityUseCase: MimiSetAgentIntensityUseCase<ByteArray>,
        mimiSetAgentPresetUseCase: MimiSetAgentPresetUseCase<ByteArray>,
        mimiSetAgentStateUseCase: MimiSetAgentStateUseCase<ByteArray>,
        mimiSetAgentUserIdUseCase: MimiSetAgentUserIdUseCase<ByteArray>,
        domainStateMapper: Mapper<State, DomainState>,
        stateMapper: Mapper<DomainState, State>,
        domainMimiPresetMapper: Mapper<MimiPreset, DomainMimiPreset>,
    ): MimiApi {
        // From their types, domainStateMapper and domainMimiPresetMapper turn public-model State
        // and MimiPreset into domain entities, and stateMapper turns domain State back into the
        // public model.
        return MimiDataSource(
            mimiDeleteAgentProfileUseCase = mimiDeleteAgentProfileUseCase,
            mimiGetIntensityUseCase = mimiGetIntensityUseCase,
            mimiGetStateUseCase = mimiGetStateUseCase,
            mimiGetUserIdUseCase = mimiGetUserIdUseCase,
            mimiGetVersionUseCase = mimiGetVersionUseCase,
            mimiSetAgentIntensityUseCase = mimiSetAgentIntensityUseCase,
            mimiSetAgentPresetUseCase = mimiSetAgentPresetUseCase,
            mimiSetAgentStateUseCase = mimiSetAgentStateUseCase,
            mimiSetAgentUserIdUseCase = mimiSetAgentUserIdUseCase,
            domainStateMapper = domainStateMapper,
            stateMapper = stateMapper,
            domainMimiPresetMapper = domainMimiPresetMapper,
        )
    }

    @ApiScope
    @Provides
    @SIMPLEBYTES
    fun bindAtDiracApi(
        diracGetStateUseCase: DiracGetStateUseCase<ByteArray>,
        diracSetStateUseCase: DiracSetStateUseCase<ByteArray>,
        domainStateMapper: Mapper<State, DomainState>,
        stateMapper: Mapper<DomainState, State>,
    ): DiracApi {
        return DiracAtDataSource(
            diracGetStateUseCase,
            diracSetStateUseCase,
            domainStateMapper,
            stateMapper,
        )
    }

    /**
     * Same wiring as the byte-array Mimi binding, but the use cases are typed on
     * GeneratedMessageLite<*, *>. That type makes Dagger resolve the protobuf-message
     * implementation of each use case.
     */
    @ApiScope
    @Provides
    @RPC
    fun bindRpcMimiApi(
        mimiDeleteAgentProfileUseCase: MimiDeleteAgentProfileUseCase<GeneratedMessageLite<*, *>>,
        mimiGetIntensityUseCase: MimiGetIntensityUseCase<GeneratedMessageLite<*, *>>,
        mimiGetStateUseCase: MimiGetStateUseCase<GeneratedMessageLite<*, *>>,
        mimiGetUserIdUseCase: MimiGetUserIdUseCase<GeneratedMessageLite<*, *>>,
        mimiGetVersionUseCase: MimiGetVersionUseCase<GeneratedMessageLite<*, *>>,
        mimiSetAgentIntensityUseCase: MimiSetAgentIntensityUseCase<GeneratedMessageLite<*, *>>,
        mimiSetAgentPresetUseCase: MimiSetAgentPresetUseCase<GeneratedMessageLite<*, *>>,
        mimiSetAgentStateUseCase: MimiSetAgentStateUseCase<GeneratedMessageLite<*, *>>,
        mimiSetAgentUserIdUseCase: MimiSetAgentUserIdUseCase<GeneratedMessageLite<*, *>>,
        domainStateMapper: Mapper<State, DomainState>,
        stateMapper: Mapper<DomainState, State>,
        domainMimiPresetMapper: Mapper<MimiPreset, DomainMimiPreset>,
    ): MimiApi {
        return MimiDataSource(
            mimiDeleteAgentProfileUseCase = mimiDeleteAgentProfileUseCase,
            mimiGetIntensityUseCase = mimiGetIntensityUseCase,
            mimiGetStateUseCase = mimiGetStateUseCase,
            mimiGetUserIdUseCase = mimiGetUserIdUseCase,
            mimiGetVersionUseCase = mimiGetVersionUseCase,
            mimiSetAgentIntensityUseCase = mimiSetAgentIntensityUseCase,
            mimiSetAgentPresetUseCase = mimiSetAgentPresetUseCase,
            mimiSetAgentStateUseCase = mimiSetAgentStateUseCase,
            mimiSetAgentUserIdUseCase = mimiSetAgentUserIdUseCase,
            domainStateMapper = domainStateMapper,
            stateMapper = stateMapper,
            domainMimiPresetMapper = domainMimiPresetMapper
        )
    }

    @ApiScope
    @Provides
    @UNAVAILABLE
    fun bindUnavailableDiracApi(
    ): DiracApi {
        return DiracApiUnavailable()
    }

    @ApiScope
    @Provides
    @UNAVAILABLE
    fun bindUnavailableLatencyApi(
    ): LatencyApi {
        return LatencyApiUnavailable()
    }

    @ApiScope
    @Provides
    @UNAVAILABLE
    fun bindUnavailableMimiApi(
    ): MimiApi {
        return MimiApiUnavailable()
    }


    /**
     * Mock bindings exist only for latency and Mimi.
     */
    @ApiScope
    @Provides
    @MOCK
    fun bindMockLatencyApi(): LatencyApi {
        return LatencyApiMockDataSource()
    }

    @ApiScope
    @Provides
    @MOCK
    fun bindMockMimiApi(): MimiApi {
        return MimiApiMockDataSource()
    }

    @ApiScope
    @Provides
    @RACE
    fun bindRaceMimiApi(
        mimiDeleteAgentProfileUseCase: MimiDeleteAgentProfileUseCase<ByteArray>,
        mimiGetIntensityUseCase: MimiGetIntensityUseCase<ByteArray>,
        mimiGetStateUseCase: MimiGetStateUseCase<ByteArray>,
        mimiGetUserIdUseCase: MimiGetUserIdUseCase<ByteArray>,
        mimiGetVersionUseCase: MimiGetVersionUseCase<ByteArray>,
        mimiSetAgentIntensityUseCase: MimiSetAgentIntensityUseCase<ByteArray>,
        mimiSetAgentPresetUseCase: MimiSetAgentPresetUseCase<ByteArray>,
        mimiSetAgentStateUseCase: MimiSetAgentStateUseCase<ByteArray>,
        mimiSetAgentUserIdUseCase: MimiSetAgentUserIdUseCase<ByteArray>,
        domainStateMapper: Mapper<State, DomainState>,
        stateMapper: Mapper<DomainState, State>,
        domainMimiPresetMapper: Mapper<MimiPreset, DomainMimiPreset>,
        mimiSetPartnerUserIdUseCase: MimiSetPartnerUserIdUseCase<ByteArray>,
        mimiSetPartnerStateUseCase: MimiSetPartnerStateUseCase<ByteArray>,
        mimiSetPartnerIntensityUseCase: MimiSetPartnerIntensityUseCase<ByteArray>,
        mimiSetPartnerPresetUseCase: MimiSetPartnerPresetUseCase<ByteArray>,
        mimiDeletePartnerProfileUseCase: MimiDeletePartnerProfileUseCase<ByteArray>,
    ): MimiApi {
        return MimiRaceDataSource(
            mimiDeleteAgentProfileUseCase = mimiDeleteAgentProfileUseCase,
            mimiGetIntensityUseCase = mimiGetIntensityUseCase,
            mimiGetStateUseCase = mimiGetStateUseCase,
            mimiGetUserIdUseCase = mimiGetUserIdUseCase,
            mimiGetVersionUseCase = mimiGetVersionUseCase,
            mimiSetAgentIntensityUseCase = mimiSetAgentIntensityUseCase,
            mimiSetAgentPresetUseCase = mimiSetAgentPresetUseCase,
            mimiSetAgentStateUseCase = mimiSetAgentStateUseCase,
            mimiSetAgentUserIdUseCase = mimiSetAgentUserIdUseCase,
            domainStateMapper = domainStateMapper,
            stateMapper = stateMapper,
            domainMimiPresetMapper = domainMimiPresetMapper,
            mimiSetPartnerUserIdUseCase = mimiSetPartnerUserIdUseCase,
            mimiSetPartnerStateUseCase = mimiSetPartnerStateUseCase,
            mimiSetPartnerIntensityUseCase = mimiSetPartnerIntensityUseCase,
            mimiSetPartnerPresetUseCase = mimiSetPartnerPresetUseCase,
            mimiDeletePartnerProfileUseCase = mimiDeletePartnerProfileUseCase,
        )
    }

}
