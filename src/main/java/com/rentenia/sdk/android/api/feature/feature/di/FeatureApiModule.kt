/*
 * Decides which FeatureInternal the component exposes. It reads the FEATURE entry of the device
 * configuration, picks one qualified implementation, and wraps that choice in FeatureApiFacade
 * together with the scheduler provider.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.feature.feature.FeatureApiFacade
import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import app.scheduling2.SchedulerProvider

@Module
class FeatureApiModule {

    @ApiScope
    @Provides
    fun provideFeatureRepository(@RESULT featureRuntimeApi: FeatureInternal,
                                        schedulerProvider: SchedulerProvider): FeatureInternal =
            FeatureApiFacade(featureRuntimeApi, schedulerProvider)

    /**
     * dagger.Lazy keeps every implementation that is not chosen, along with its dependencies, from
     * being constructed.
     */
    @ApiScope
    @Provides
    @RESULT
    fun provideFeatureRuntimeApi(deviceConfig: DeviceConfig,
                                          @UNAVAILABLE unavailable: dagger.Lazy<FeatureInternal>,
                                          @AT at: dagger.Lazy<FeatureInternal>,
                                          @RPC rpc: dagger.Lazy<FeatureInternal>,
                                          @MOCK mock: dagger.Lazy<FeatureInternal>): FeatureInternal {
        val feature: Feature? = deviceConfig.getFeature(FeatureType.FEATURE)
        // The branches are tested in order, so a feature flagged both AT and RPC resolves to AT.
        // For example, isAtFeature false with isRpcFeature true gives rpc. A missing entry, or one
        // with no recognised flag, falls back to unavailable.
        return when {
            feature == null -> unavailable.get()
            feature.isAtFeature -> at.get()
            feature.isRpcFeature ->  rpc.get()
            feature.isMockFeature -> mock.get()
            else -> unavailable.get()
        }
    }
}
