/*
 * Dagger component that builds one DolbySpatialApi from DolbySpatialModule within ApiScope. Its
 * builder takes four runtime objects: schedulers, a connection-state stream, the transport
 * component and the feature. The module reads these to choose and construct the API.
 */
package com.rentenia.sdk.android.device.dolby.di

import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import app.scheduling2.SchedulerProvider

import io.reactivex.rxjava3.core.Observable as p_2

@Component(modules = [DolbySpatialModule::class])
@ApiScope
internal interface DolbySpatialComponent {

    val dolbySpatialApi: DolbySpatialApi

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun schedulers(
            schedulerProvider: SchedulerProvider
        ): DolbySpatialComponent.Builder

        @BindsInstance
        fun connectionState(
            connectionState: p_2<*>
        ): DolbySpatialComponent.Builder

        @BindsInstance
        fun transportComponent(
            transportComponent: TransportComponent
        ): DolbySpatialComponent.Builder

        /**
         * The feature may be null, and the module then returns the unavailable implementation.
         */
        @BindsInstance
        fun feature(dolbySpatial: Feature?): DolbySpatialComponent.Builder

        fun build(): DolbySpatialComponent
    }
}
