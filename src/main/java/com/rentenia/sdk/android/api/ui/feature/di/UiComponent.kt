/*
 * Root Dagger component for the UI API. It assembles the five modules under ApiScope and exposes
 * the selected UiApi and GestureApi facades. Every outside input arrives through the builder as a
 * bound instance: two other components, the plugin stream, schedulers, an optional coroutine scope
 * and two optional named Features.
 */
package com.rentenia.sdk.android.api.ui.feature.di

import com.rentenia.sdk.android.api.external.GestureApi
import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.ui.data.di.RepositoryModule
import com.rentenia.sdk.android.api.ui.data.di.RequestProviderModule
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.vendor.di.VendorComponent
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import io.reactivex.rxjava3.core.Observable

@ApiScope
@Component(
    modules = [
        UiApiModule::class,
        DataSourceModule::class,
        MapperModule::class,
        RepositoryModule::class,
        RequestProviderModule::class
    ]
)
internal interface UiComponent {

    companion object {
        const val UI = "ui"
        const val SINGLE_SIDE = "single_side"
    }

    @RESULT
    fun getUi(): UiApi

    @RESULT
    fun getGesture(): GestureApi

    /**
     * Dagger lets a builder method with a nullable parameter go uncalled, but build() throws if
     * any non-nullable instance here was never set.
     */
    @Component.Builder
    interface Builder {

        fun build(): UiComponent

        /**
         * Bound as a plain instance rather than declared as a component dependency, so the graph
         * receives the component object itself.
         */
        @BindsInstance
        fun transportComponent(transportComponent: TransportComponent): Builder

        @BindsInstance
        fun vendorComponent(vendorComponent: VendorComponent): Builder

        @BindsInstance
        fun plugins(plugins: Observable<List<CorePlugin>>): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun uiFeature(@Named(UI) uiFeature: Feature?): Builder

        /**
         * The value from this method, not the UI feature, decides the single-side-mode group.
         */
        @BindsInstance
        fun singleSideFeature(@Named(SINGLE_SIDE) singleSideFeature: Feature?): Builder
    }
}
