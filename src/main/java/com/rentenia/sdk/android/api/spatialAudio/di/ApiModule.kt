/*
 * Wires the public SpatialAudioApi for this component. provideSpatialAudioApi chooses one of three
 * qualified implementations and marks it @RESULT. provideSpatialAudioTransportRepository wraps
 * that result in SpatialAudioTransportRepository, together with the schedulers, the plugin stream,
 * the rx scope and the feature. It returns the wrapper without a qualifier, and that is the
 * binding the component's spatialAudioApi property receives.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import dagger.Lazy as a_2

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.spatialAudio.SpatialAudioTransportRepository
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@Module
class ApiModule {

    // Picks the data source that matches the configured feature.
    @ApiScope
    @Provides
    @RESULT
    fun provideSpatialAudioApi(
        feature: Feature?,
        @UNAVAILABLE unavailable: a_2<SpatialAudioApi>,
        @MOCK mock: a_2<SpatialAudioApi>,
        @RPC rpc: a_2<SpatialAudioApi>
    ): SpatialAudioApi {
        // Only the chosen Lazy is resolved, so the other implementations are never built. The
        // order of the checks matters: a feature that is both RPC and mock gets RPC. A null
        // feature, or one that is neither, falls back to unavailable.
        return when {
            feature == null -> unavailable.get()
            feature.isRpcFeature() -> rpc.get()
            feature.isMockFeature() -> mock.get()
            else -> unavailable.get()
        }
    }

    @ApiScope
    @Provides
    fun provideSpatialAudioTransportRepository(
        @RESULT spatialAudioApi: SpatialAudioApi,
        schedulerProvider: SchedulerProvider,
        pluginsObservable: p_2<List<CorePlugin>>,
        rxScope: CoroutineRxScope?,
        feature: Feature?
    ): SpatialAudioApi = SpatialAudioTransportRepository(
        spatialAudioApi,
        schedulerProvider,
        pluginsObservable,
        rxScope,
        feature
    )
}
