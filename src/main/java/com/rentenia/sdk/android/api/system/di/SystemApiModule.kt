/*
 * Picks the SystemApi and SoundIconApi implementations from the features that DeviceConfig
 * reports. Each choice reads the qualified ApiProvider inputs, calls get() on the chosen one,
 * casts the result and exposes it under the RESULT qualifier. provideSystemFacade then combines
 * both results with the SYSTEM feature and the scheduler into the InternalSystem that
 * SystemComponent exposes.
 */
package com.rentenia.sdk.android.api.system.di


import app.scheduling2.SchedulerProvider

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.system.SystemApiFacade
import com.rentenia.sdk.android.api.system.feature.InternalSystem
import com.rentenia.sdk.android.api.system.feature.SoundIconApi
import com.rentenia.sdk.android.api.system.feature.SystemApi
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

@Module
internal class SystemApiModule {
    @ApiScope
    @Provides
    @RESULT
    fun provideSoundIconApi(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailable: ApiProvider,
            @MOCK
            mock: ApiProvider,
            @RPC
            rpc: ApiProvider
    ) : SoundIconApi {
        // A missing SYSTEM_SOUND_ICONS feature yields the unavailable API. The checks run in
        // order, so a feature that reports both RPC and mock gets the RPC variant.
        val feature = deviceConfig.getFeature(FeatureType.SYSTEM_SOUND_ICONS)
        return when {
            // The as cast throws ClassCastException if the provider returns anything that is not a
            // SoundIconApi.
            feature == null -> unavailable.get() as SoundIconApi
            feature.isRpcFeature() -> rpc.get() as SoundIconApi
            feature.isMockFeature() -> mock.get() as SoundIconApi
            else -> unavailable.get() as SoundIconApi
        }
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideSystemApi(
            deviceConfig: DeviceConfig,
            @UNAVAILABLE
            unavailable: ApiProvider,
            @MOCK
            mock: ApiProvider,
            @SIMPLEBYTES
            at: ApiProvider,
            @RPC
            rpc: ApiProvider
    ) : SystemApi {
        // Unlike the ByteArray bindings, this method returns the unavailable API when the SYSTEM
        // feature is missing instead of throwing.
        val feature = deviceConfig.getFeature(FeatureType.SYSTEM)
                ?: return unavailable.get() as SystemApi
        return when {
            // Race-custom and AT features both resolve to the SIMPLEBYTES variant. The choice
            // between race and AT is made further down, in TransportModule and DataProviderModule.
            feature.isLorvevelRaceCustomFeature() || feature.isAtFeature() ->
                at.get() as SystemApi
            feature.isRpcFeature() -> rpc.get() as SystemApi
            feature.isMockFeature() -> mock.get() as SystemApi
            else -> unavailable.get() as SystemApi
        }
    }

    @ApiScope
    @Provides
    fun provideSystemFacade(
            @RESULT
            systemApi: SystemApi,
            @RESULT
            soundIconApi: SoundIconApi,
            deviceConfig: DeviceConfig,
            schedulerProvider: SchedulerProvider
    ): InternalSystem {
        return SystemApiFacade(
                systemApi,
                soundIconApi,
                deviceConfig.getFeature(FeatureType.SYSTEM),
                schedulerProvider
        )
    }
}
