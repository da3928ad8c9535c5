/*
 * A Dagger component that assembles BravonixApi from the two Bravonix modules. Its builder binds
 * the device config, vendor component and scheduler provider, and Dagger requires each of them
 * before build().
 */
package com.rentenia.sdk.android.bravonix.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.BravonixApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
    modules = [
        BravonixApiModule::class,
        BravonixProviderModule::class,
    ],
)
interface BravonixComponent {
    val bravonixApi: BravonixApi

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun deviceConfig(deviceConfig: DeviceConfig): Builder

        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        @BindsInstance
        fun schedulers(schedulers: SchedulerProvider): Builder

        fun build(): BravonixComponent
    }

    companion object {
        const val LORVEVEL = "LORVEVEL"
    }
}
