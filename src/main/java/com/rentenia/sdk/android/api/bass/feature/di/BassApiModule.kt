/*
 * Picks the BassApi implementation that matches the feature config and then wraps it in
 * BassApiFacade. provideBassApi publishes its choice under the RESULT qualifier.
 * provideBassTransportRepository takes that RESULT instance along with schedulers, config, the
 * coroutine scope and the plugin stream, and returns the facade as the unqualified BassApi.
 */
package com.rentenia.sdk.android.api.bass.feature.di

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import dagger.Lazy as a_2
import com.rentenia.sdk.android.api.bass.feature.BassApiFacade
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Observable as p_2

@Module
internal class BassApiModule {

    @Provides
    @[ApiScope RESULT]
    /**
     * Each candidate is a dagger Lazy, so only the implementation that is chosen gets constructed.
     */
    fun provideBassApi(
            bassFeature: Feature?,
            @UNAVAILABLE
            unavailableApiProvider: a_2<BassApi>,
            @MOCK
            mockApiProvider: a_2<BassApi>,
            @AT
            atApiProvider: a_2<BassApi>,
            @RPC
            rpcApiProvider: a_2<BassApi>
    ): BassApi =
            bassFeature?.run {
                // The checks run in the order AT, mock, RPC, so a feature that matches several
                // takes the first match. A null feature, or one that matches none, gets the
                // unavailable implementation.
                when {
                    isAtFeature() -> atApiProvider.get()
                    isMockFeature() -> mockApiProvider.get()
                    isRpcFeature() -> rpcApiProvider.get()
                    else -> unavailableApiProvider.get()
                }
            } ?: unavailableApiProvider.get()

    @Provides
    @ApiScope
    fun provideBassTransportRepository(
            @RESULT
            bassApi: BassApi,
            schedulerProvider: SchedulerProvider,
            featureConfig: Feature?,
            rxScope: CoroutineRxScope?,
            plugins: p_2<@JvmSuppressWildcards List<CorePlugin>>
    ): BassApi = BassApiFacade(bassApi, schedulerProvider, featureConfig, rxScope, plugins)
}
