/*
 * Dagger component that assembles the third-party graph from the listed modules, with the
 * transport component, device config, schedulers, optional rx scope and plugins supplied at build
 * time through the builder. getThirdPartyApi returns the ThirdPartyTransportRepository built in
 * ThirdPartyApiModule.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di

import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        ThirdPartyApiModule::class,
        DataSourceModule::class,
        TransportModule::class,
        MapperModule::class,
        DataProviderModule::class,
        UseCaseModule::class,
        LatencyRequestProviderModule::class
    ]
)
@ApiScope
internal interface ThirdPartyComponent {
    @Component.Builder
    interface Builder {
        fun build(): ThirdPartyComponent

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun deviceConfig(deviceConfig: DeviceConfig): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        /**
         * Declared nullable to match the nullable CoroutineRxScope parameter of
         * provideLatencyApiFacade.
         */
        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun plugins(plugins: Plugins): Builder
    }

    fun getThirdPartyApi(): ThirdPartyApi
}
