/*
 * Defines the Dagger component that builds the equalizer API. The Builder takes the scheduler, the
 * plugin stream, an optional rx scope, three optional Features and the transport and vendor
 * components as bound instances. The listed modules turn these into the EqApi exposed by eq, and
 * each feature's presence and flags decide which implementation backs the matching API.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import com.rentenia.sdk.android.api.external.EqApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component
import calrelix.CoroutineRxScope as e_2
import app.scheduling2.SchedulerProvider as a_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Named

@ApiScope
@Component(
    modules = [
        EqApiModule::class,
        DataSourceModule::class,
        DataRequestProviderModule::class,
        MapperModule::class,
        DataMapperModule::class,
        TransportModule::class,
        DataProviderModule::class
    ]
)
interface EqComponent {

    val eq: EqApi

    companion object {
        internal const val EQ = "eq"
        internal const val AUTO_EQ = "auto_eq"
        internal const val OBSERVE_TRACK = "observe_track"
    }

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun scheduler(scheduler: a_2): Builder

        @BindsInstance
        fun rxScope(rxScope: e_2?): Builder

        @BindsInstance
        fun plugins(plugins: p_2<List<CorePlugin>>): Builder

        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        /**
         * A null feature makes the general EQ API resolve to its unavailable implementation.
         */
        @BindsInstance
        fun eqFeature(@Named(EQ) feature: Feature?): Builder

        @BindsInstance
        fun autoEqFeature(@Named(AUTO_EQ) feature: Feature?): Builder

        @BindsInstance
        fun observeTrackFeature(@Named(OBSERVE_TRACK) feature: Feature?): Builder

        /**
         * Source of the AT and RPC transports that TransportModule hands out.
         */
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        fun build(): EqComponent
    }
}
