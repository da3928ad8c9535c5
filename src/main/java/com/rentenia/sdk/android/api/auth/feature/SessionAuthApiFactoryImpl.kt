/*
 * Builds a SessionAuthApi by passing the caller's inputs into a generated Dagger parent component
 * and taking the API from its unavailable subcomponent.
 */
package com.rentenia.sdk.android.api.auth.feature

import com.rentenia.sdk.android.api.auth.feature.di.component.DaggerSessionAuthParentComponent
import com.rentenia.sdk.android.api.external.SessionAuthApi
import com.rentenia.sdk.android.api.model.config.Feature

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

object SessionAuthApiFactoryImpl : SessionAuthApiFactory {

    override fun create(
        feature: Feature?,
        schedulerProvider: SchedulerProvider,
        plugins: Observable<List<CorePlugin>>,
        rxScope: CoroutineRxScope?
    ): SessionAuthApi {

        // Each call builds a new parent component and a new subcomponent, so nothing is shared or
        // cached between calls. Null feature and rxScope values are passed into the graph
        // unchanged.
        return DaggerSessionAuthParentComponent.builder()
            .rxScope(rxScope)
            .authFeature(feature)
            .plugins(plugins)
            .scheduler(schedulerProvider)
            .build()
            .unavailableComponent()
            .build()
            .sessionAuthApi
    }
}
