/*
 * Assembles the device API graph. The builder takes the config, transport component, plugins,
 * scheduler, chipset and device type as bound instances and adds VendorComponent as a component
 * dependency. build() then yields a component whose deviceApi is the facade from DeviceApiModule.
 */
package com.rentenia.sdk.android.api.device.feature.di

import com.rentenia.sdk.android.api.device.DeviceApiInternal
import com.rentenia.sdk.android.api.device.data.di.DataMapperModule
import com.rentenia.sdk.android.api.device.data.di.DataProviderModule
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope

import dagger.BindsInstance
import dagger.Component

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import io.reactivex.rxjava3.core.Observable

@Component(
    modules = [
        DeviceApiModule::class,
        DataSourceModule::class,
        TransportModule::class,
        MapperModule::class,
        DataProviderModule::class,
        DataMapperModule::class
    ],
    dependencies = [VendorComponent::class]
)
@ApiScope
interface DeviceComponent {
    /**
     * ApiScope makes this the same facade instance on every read from one component; a new
     * component builds a new one.
     */
    val deviceApi: DeviceApiInternal

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun plugins(plugins: Observable<List<CorePlugin>>): Builder

        @BindsInstance
        fun deviceConfig(deviceConfig: DeviceConfig): Builder

        /**
         * Bound as an instance rather than a dependency so TransportModule can inject it and read
         * its transport properties.
         */
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        /**
         * Without BindsInstance, this satisfies the dependencies entry and exposes
         * VendorComponent's provision methods to this graph.
         */
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun chipsetType(chipsetType: ChipsetType): Builder

        @BindsInstance
        fun deviceType(deviceType: DeviceType): Builder

        /**
         * Dagger's generated build() throws IllegalStateException if a required non-null setter
         * was not called.
         */
        fun build(): DeviceComponent
    }
}
