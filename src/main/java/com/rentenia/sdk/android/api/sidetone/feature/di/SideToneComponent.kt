/*
 * Dagger component that wires the side-tone modules together and hands out the SideToneApi.
 * Callers supply plugins, an optional coroutine scope, schedulers, the transport component and an
 * optional feature through the builder before build().
 */
package com.rentenia.sdk.android.api.sidetone.feature.di

import com.rentenia.sdk.android.api.external.SideToneApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.sidetone.data.di.DataModule
import com.rentenia.sdk.android.api.sidetone.data.di.DataProviderModule
import com.rentenia.sdk.android.api.sidetone.data.di.RequestProviderModule
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@ApiScope
@Component(
    modules = [
        SideToneApiModule::class,
        ApiModule::class,
        DataModule::class,
        DataProviderModule::class,
        DataSourceModule::class,
        TransportModule::class,
        RequestProviderModule::class,
        MapperModule::class
    ]
)
internal interface SideToneComponent {
    fun getSideTone(): SideToneApi

    @Component.Builder
    interface Builder {
        fun build(): SideToneComponent

        @BindsInstance
        fun plugins(pluginsObservable: p_2<List<CorePlugin>>): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        /**
         * The transport component is bound as a plain instance, not as a component dependency, so
         * TransportModule reads transports from it through extension properties.
         */
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun feature(sideToneFeature: Feature?): Builder
    }
}
