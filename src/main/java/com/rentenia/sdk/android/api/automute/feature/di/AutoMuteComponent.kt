/*
 * Dagger component that assembles the auto-mute API from five modules. Its builder takes the
 * optional feature, the scheduler provider and the transport component as bound instances. Objects
 * bound with ApiScope are shared within one component instance.
 */
package com.rentenia.sdk.android.api.automute.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.automute.data.di.DataProviderModule
import com.rentenia.sdk.android.api.external.AutoMuteApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.di.scope.ApiScope
import dagger.BindsInstance
import dagger.Component

@ApiScope
@Component(
    modules = [
        AutoMuteApiModule::class,
        DataSourceModule::class,
        TransportModule::class,
        MapperModule::class,
        DataProviderModule::class])
interface AutoMuteComponent {

    /**
     * The unqualified binding, so callers get the AutoMuteRepository wrapper rather than a raw
     * source.
     */
    val autoMuteApi: AutoMuteApi

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun autoMuteFeature(bassFeature: Feature?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        fun build(): AutoMuteComponent
    }
}
