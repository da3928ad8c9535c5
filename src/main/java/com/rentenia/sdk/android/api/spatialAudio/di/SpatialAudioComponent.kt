/*
 * Defines the ApiScope Dagger graph that assembles the spatial audio API from six modules and
 * exposes a single object. The builder supplies the external inputs. The feature selects the
 * implementation in ApiModule. The scheduler, plugins and rxScope feed the transport repository.
 * The transportComponent gives TransportModule its RPC transport.
 */
package com.rentenia.sdk.android.api.spatialAudio.di

import com.rentenia.sdk.android.api.external.SpatialAudioApi
import com.rentenia.sdk.android.api.model.config.Feature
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
        ApiModule::class,
        DataSourceModule::class,
        TransportModule::class,
        MapperModule::class,
        DataProviderModule::class,
        UseCaseModule::class
    ]
)
interface SpatialAudioComponent {

    val spatialAudioApi: SpatialAudioApi

    @Component.Builder
    interface Builder {

        fun build(): SpatialAudioComponent

        @BindsInstance
        fun feature(feature: Feature?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun plugins(plugins: p_2<List<CorePlugin>>): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

    }
}
