/*
 * Dagger component for the API scope that assembles the audio feature from nine modules. Its
 * builder takes six runtime instances: device config, transport and vendor components, scheduler,
 * plugin stream and an optional coroutine scope. These become bindings that any of the modules can
 * inject directly. The finished component hands out the AudioApi that AudioApiModule provides.
 */
package com.rentenia.sdk.android.api.audio.feature.di

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.audio.data.di.AudioDataProviderModule
import com.rentenia.sdk.android.api.audio.data.di.GainModule
import com.rentenia.sdk.android.api.audio.data.di.RequestProviderModule
import com.rentenia.sdk.android.api.audio.data.di.TransportModule
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.BindsInstance
import dagger.Component
import io.reactivex.rxjava3.core.Observable as p_2

@ApiScope
@Component(
    modules = [
        AudioApiModule::class,
        FeaturesModule::class,
        DataSourceModule::class,
        TransportModule::class,
        RequestProviderModule::class,
        GainModule::class,
        AudioDataProviderModule::class,
        MapperModule::class,
        UnavailableModule::class
    ]
)
internal interface AudioComponent {

    /**
     * Returns the ApiScope-scoped facade, so repeated calls on one component yield the same
     * instance.
     */
    fun getAudio(): AudioApi

    @Component.Builder
    interface Builder {

        /**
         * In Dagger's generated builder, build() fails if a required non-null instance was not
         * supplied.
         */
        fun build(): AudioComponent

        @BindsInstance
        fun deviceConfig(config: DeviceConfig): Builder

        @BindsInstance
        fun transportComponent(component: TransportComponent): Builder

        @BindsInstance
        fun vendorComponent(component: VendorComponent): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        /**
         * This observable becomes the pluginsObservable that provideAudio passes to the facade.
         */
        @BindsInstance
        fun plugins(pluginsObservable: p_2<List<CorePlugin>>): Builder

        /**
         * The scope is nullable; a null here reaches the facade as a null rxScope.
         */
        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder
    }

}
