/*
 * Assembles the feature graph from five modules and exposes a single FeatureInternal. The four
 * values set on the builder are bound as instances that the modules consume, for example
 * deviceConfig in FeatureApiModule and TransportModule.
 */
package com.rentenia.sdk.android.api.feature.feature.di

import com.rentenia.sdk.android.api.feature.feature.FeatureInternal
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import app.scheduling2.SchedulerProvider

@Component(modules = [FeatureApiModule::class,
    DataSourceModule::class,
    TransportModule::class,
    MapperModule::class,
    FeatureDataProviderModule::class])
@ApiScope
interface FeatureComponent {

    /**
     * This property is unqualified, so it resolves to the FeatureApiFacade built in
     * FeatureApiModule.
     */
    val featureApi: FeatureInternal

    /**
     * Every setter must be called before build(), because Dagger's generated builder rejects a
     * missing bound instance.
     */
    @Component.Builder
    interface Builder {

        fun build(): FeatureComponent

        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun deviceConfig(deviceConfig: DeviceConfig): Builder

        @BindsInstance
        fun scheduler(schedulerProvider: SchedulerProvider): Builder
    }
}
