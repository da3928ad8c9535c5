/*
 * Chooses which SideToneDataSource the component exposes, based on the configured feature.
 * Candidates come wrapped in dagger.Lazy, so only the chosen one gets created.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import dagger.Lazy as a_2

import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

@Module
internal class ApiModule {
    @ApiScope
    @Provides
    fun provideSideToneApi(
        feature: Feature?,
        @RACE raceApi: a_2<SideToneDataSource>,
        @RPC rpcApi: a_2<SideToneDataSource>,
        @MOCK mockApi: a_2<SideToneDataSource>,
        @UNAVAILABLE unavailableApi: a_2<SideToneDataSource>
    ): SideToneDataSource = when {
        // Checks run top to bottom, so a feature that matches more than one test takes the first
        // match. A null feature, or one matching none, gets the unavailable source.
        feature == null -> unavailableApi.get()
        feature.isLorvevelRaceCustomFeature() -> raceApi.get()
        feature.isRpcFeature() -> rpcApi.get()
        feature.isMockFeature() -> mockApi.get()
        else -> unavailableApi.get()
    }
}
