/*
 * Wraps the chosen SideToneDataSource in a SideToneTransportRepository and exposes it as the
 * public SideToneApi, one per component scope.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import com.rentenia.sdk.android.api.external.SideToneApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.SideToneTransportRepository
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@Module
internal class SideToneApiModule {
    /**
     * The data source here is the unqualified one that ApiModule selects. rxScope and feature are
     * passed through unchanged, null included.
     */
    @ApiScope
    @Provides
    fun provideSideTone(
        sideToneApi: SideToneDataSource,
        schedulerProvider: SchedulerProvider,
        pluginsObservable: p_2<List<CorePlugin>>,
        rxScope: CoroutineRxScope?,
        feature: Feature?,
    ): SideToneApi =
        SideToneTransportRepository(
            sideToneApi,
            schedulerProvider,
            pluginsObservable,
            rxScope,
            feature
        )
}
