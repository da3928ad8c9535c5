/*
 * Top-level Dagger component for session auth. Its builder places the feature config, plugin
 * stream, coroutine scope and scheduler into the graph, and it exposes the builder of the
 * unavailable-API subcomponent. Feature and CoroutineRxScope are declared nullable, so null can be
 * bound for them.
 */
package com.rentenia.sdk.android.api.auth.feature.di.component

import com.rentenia.sdk.android.api.auth.feature.di.SubcomponentsModule
import com.rentenia.sdk.android.api.model.config.Feature
import dagger.BindsInstance
import dagger.Component
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin

@Component(modules = [SubcomponentsModule::class])
interface SessionAuthParentComponent {

    fun unavailableComponent(): SessionAuthUnavailableComponent.Builder

    @Component.Builder
    interface Builder {
        /**
         * The parameter is named bassFeature, but Dagger keys the binding on its Feature? type,
         * not on the name.
         */
        @BindsInstance
        fun authFeature(bassFeature: Feature?): Builder

        fun build(): SessionAuthParentComponent

        @BindsInstance
        fun plugins(plugins: Observable<List<CorePlugin>>): Builder

        @BindsInstance
        fun rxScope(rxScope: CoroutineRxScope?): Builder

        @BindsInstance
        fun scheduler(scheduler: SchedulerProvider): Builder
    }
}
