/*
 * Picks, from the device configuration, which Mimi and Dirac implementations the component hands
 * out, wraps the latency API in LatencyApiFacade, and joins the three into the ThirdPartyApi
 * binding. Candidate implementations arrive as dagger.Lazy, imported as ApiProvider, so only the
 * one whose get() is called gets created. Every binding is ApiScope, so each choice is made once
 * per component.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import dagger.Lazy as ApiProvider
import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.thirdParty.feature.ThirdPartyTransportRepository
import com.rentenia.sdk.android.api.thirdParty.feature.latency.LatencyApiFacade
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
internal class ThirdPartyApiModule {

    @ApiScope
    @Provides
    fun provideLatencyApiFacade(
            @RESULT latencyApi: LatencyApi,
            schedulerProvider: SchedulerProvider,
            rxScope: CoroutineRxScope?,
            plugins: Plugins,
            deviceConfig: DeviceConfig
    ): LatencyApi {
        return LatencyApiFacade(
                latencyApi,
                schedulerProvider,
                plugins,
                rxScope,
                deviceConfig
        )
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideMimiApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE unavailable: ApiProvider<MimiApi>,
        @MOCK mock: ApiProvider<MimiApi>,
        @SIMPLEBYTES at: ApiProvider<MimiApi>,
        @RACE race: ApiProvider<MimiApi>,
        @RPC rpc: ApiProvider<MimiApi>
    ): MimiApi {
        // A config without a MIMI feature goes straight to the unavailable implementation.
        val feature = deviceConfig.getFeature(FeatureType.MIMI) ?: return unavailable.get()
        // The first true predicate wins, so order settles overlaps: a feature reporting both
        // isAtFeature and isMockFeature gets the SIMPLEBYTES implementation, not the mock. A
        // feature matching none falls back to unavailable.
        return when {
            feature.isAtFeature() -> at.get()
            feature.isMockFeature() -> mock.get()
            feature.isLorvevelRaceCustomFeature() -> race.get()
            feature.isRpcFeature() -> rpc.get()
            else -> unavailable.get()
        }
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideDiracApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE unavailable: ApiProvider<DiracApi>,
        @SIMPLEBYTES at: ApiProvider<DiracApi>
    ): DiracApi {
        // Dirac has one real candidate; any feature kind other than isAtFeature, like a missing
        // feature, resolves to unavailable.
        val feature = deviceConfig.getFeature(FeatureType.DIRAC) ?: return unavailable.get()
        return when {
            feature.isAtFeature() -> at.get()
            else -> unavailable.get()
        }
    }

    @ApiScope
    @Provides
    fun provideThirdPartyRepository(
        @RESULT diracApi: DiracApi,
        @RESULT mimiApi: MimiApi,
        latencyApi: LatencyApi,
    ): ThirdPartyApi = ThirdPartyTransportRepository(
        diracApi,
        latencyApi,
        mimiApi
    )
}
