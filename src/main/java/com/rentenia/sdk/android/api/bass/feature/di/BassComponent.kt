/*
 * Dagger component that assembles the bass API from five modules and exposes the result through
 * getBassApi. Before build, the builder must receive the feature config, scheduler provider,
 * transport component, coroutine scope and plugin stream. The feature and the scope may be bound
 * as null.
 */
package com.rentenia.sdk.android.api.bass.feature.di

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.bass.data.di.DataProviderModule
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import dagger.BindsInstance
import dagger.Component
import io.reactivex.rxjava3.core.Observable as p_2

@Component(modules = [BassApiModule::class, DataSourceModule::class, TransportModule::class, MapperModule::class, DataProviderModule::class])
@ApiScope
internal interface BassComponent {

    /**
     * Returns the unqualified BassApi, which BassApiModule provides as the BassApiFacade wrapper
     * around the selected implementation.
     */
    fun getBassApi(): BassApi

    @Component.Builder
    interface Builder {

        fun build(): BassComponent

        @BindsInstance
        fun bassFeature(feature: Feature?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun plugins(plugins: p_2<List<CorePlugin>>): Builder
    }
}
