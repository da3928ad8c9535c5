/*
 * Declares the ApiScope Dagger component that wires the five system modules together and exposes
 * the finished InternalSystem facade.
 */
package com.rentenia.sdk.android.api.system.di

import app.scheduling2.SchedulerProvider

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.system.feature.InternalSystem
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
        modules = [
            SystemApiModule::class,
            DataSourceModule::class,
            TransportModule::class,
            MapperModule::class,
            DataProviderModule::class
        ]
)
internal interface SystemComponent {
    val systemApi: InternalSystem

    /**
     * DeviceConfig, SchedulerProvider and TransportComponent are bound as plain instances, which
     * is why TransportModule calls the TransportComponent getters directly. The generated builder
     * throws in build() if any of the three was not set.
     */
    @Component.Builder
    interface Builder {
        fun build(): SystemComponent

        @BindsInstance
        fun deviceConfig(config: DeviceConfig): Builder

        @BindsInstance
        fun scheduler(schedulerProvider: SchedulerProvider): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder
    }
}
