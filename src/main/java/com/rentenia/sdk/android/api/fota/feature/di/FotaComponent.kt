/*
 * Declares the Dagger graph that builds FotaApi from the six listed modules. The builder supplies
 * the context, connection stream, chipset, scheduling, coroutine scope, plugins, vendor and
 * transport components, and the two feature flags. The only output is fota.
 */
package com.rentenia.sdk.android.api.fota.feature.di

import android.content.Context
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.fota.data.di.DataMapperModule
import com.rentenia.sdk.android.api.fota.data.di.FotaDataModule
import com.rentenia.sdk.android.api.fota.data.di.ProviderModule
import com.rentenia.sdk.android.api.fota.data.di.TransportModule
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.devices.interactor.ConnectionState as SdkConnectionState
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * This scope matches the one on every provider in FotaApiModule and MapperModule, so those
 * bindings live once per built component.
 */
@ApiScope
@Component(modules = [
    FotaApiModule::class,
    MapperModule::class,
    TransportModule::class,
    ProviderModule::class,
    DataMapperModule::class,
    FotaDataModule::class
])
internal interface FotaComponent {

    val fota: FotaApi

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun connectionObservable(observable: p_2<SdkConnectionState>): Builder

        /**
         * Drives provideFotaProvider's choice of vendor provider.
         */
        @BindsInstance
        fun deviceChipset(chipset: ChipsetType): Builder

        @BindsInstance
        fun batteryStatusRef(batteryStatusRef: () -> io.reactivex.rxjava3.core.Single<com.rentenia.sdk.android.api.model.device.BatteryStatus>): Builder

        @BindsInstance
        fun scheduler(scheduler: app.scheduling2.SchedulerProvider): Builder

        @BindsInstance
        fun rxScope(rxScope: calrelix.CoroutineRxScope?): Builder

        @BindsInstance
        fun plugins(plugins: p_2<List<com.rentenia.sdk.android.api.external.plugin.CorePlugin>>): Builder

        @BindsInstance
        fun vendorComponent(vendor: VendorComponent): Builder

        @BindsInstance
        fun transportComponent(transport: TransportComponent): Builder

        /**
         * Qualified with FOTA_FEATURE so it stays apart from the checkFotaState Feature? of the
         * same type. Both provideFotaApi and provideFota read it.
         */
        @BindsInstance
        fun fotaFeature(@Named(FOTA_FEATURE) feature: Feature?): Builder

        /**
         * Nullable. A null or non-Lorvevel feature gives a status check that always reports UNKNOWN.
         */
        @BindsInstance
        fun checkFotaState(@Named(CHECK_FOTA_FEATURE) feature: Feature?): Builder

        fun build(): FotaComponent
    }

    companion object {
        const val FOTA_FEATURE = "fota"
        const val CHECK_FOTA_FEATURE = "checkFotaState"
        const val LORVEVEL = "lorvevel"
        const val JIELI = "jieli"
        const val QCOMM = "qcomm"
        const val GALVOZO = "galvozo"
        const val WUQI = "wuqi"
    }
}
