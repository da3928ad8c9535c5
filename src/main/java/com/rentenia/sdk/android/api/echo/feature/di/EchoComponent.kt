/*
 * Dagger component for the echo feature that combines the four modules and exposes only the public
 * EchoApi. Its builder takes the feature, scheduler provider and transport component as instances
 * that the modules inject.
 */
package com.rentenia.sdk.android.api.echo.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.echo.data.di.DataProviderModule
import com.rentenia.sdk.android.api.external.EchoApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@Component(
        modules = [EchoApiModule::class, DataSourceModule::class, TransportModule::class, DataProviderModule::class]
)
@ApiScope
interface EchoComponent {
    val echoApi: EchoApi

    @Component.Builder
    interface Builder {
        fun build(): EchoComponent

        /**
         * The Feature may be null, which makes EchoApiModule fall back to the unavailable source.
         */
        @BindsInstance
        fun echoFeature(bassFeature: Feature?): Builder

        @BindsInstance
        fun scheduler(schedulerProvider: SchedulerProvider): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder
    }
}
