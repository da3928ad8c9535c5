/*
 * Dagger entry point that assembles the diagnostics modules under @ApiScope and exposes the
 * resulting DiagnosticsApi.
 */
package com.rentenia.sdk.android.api.diagnostics.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.DiagnosticsApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
    modules = [DiagnosticsApiModule::class,
        DataSourceModule::class,
        TransportModule::class,
        MapperModule::class,
        DataProviderModule::class,
        UseCaseModule::class],
)
interface DiagnosticsComponent {
    @Component.Builder
    interface Builder {
        fun build(): DiagnosticsComponent

        @BindsInstance
        fun scheduler(schedulerProvider: SchedulerProvider): Builder

        @BindsInstance
        fun diagnosticsFeature(diagnosticsFeature: Feature?): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder
    }

    /**
     * This resolves to the unqualified binding, which is the DiagnosticsTransportRepository
     * wrapper.
     */
    fun getDiagnosticsApi(): DiagnosticsApi
}
