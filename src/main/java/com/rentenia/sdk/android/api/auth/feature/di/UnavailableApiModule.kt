/*
 * Binds SessionAuthApi to a SessionAuthApiFacade that wraps the always-failing
 * AuthApiUnavailableDataSource together with the scheduler provider, the nullable Feature and
 * CoroutineRxScope, and the plugin list stream.
 */
package com.rentenia.sdk.android.api.auth.feature.di

import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFacade
import com.rentenia.sdk.android.api.auth.feature.dataSource.AuthApiUnavailableDataSource
import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@Module
internal class UnavailableApiModule {

    @ApiScope
    @Provides
    fun provideApiFacade(
        sessionAuthApi: AuthApiUnavailableDataSource,
        schedulerProvider: SchedulerProvider,
        feature: Feature?,
        rxScope: CoroutineRxScope?,
        pluginsObservable: Observable<List<CorePlugin>>
    ): SessionAuthApi {
        return SessionAuthApiFacade(
            sessionAuthApi,
            schedulerProvider,
            feature,
            rxScope,
            pluginsObservable
        )
    }
}
