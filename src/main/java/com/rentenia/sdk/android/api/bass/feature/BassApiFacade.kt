/*
 * Routes bass reads, live observation and writes either to a CorePluginBass plugin or to the
 * wrapped BassApi. Each routed call reads the plugin list and picks the first CorePluginBass. It
 * uses that plugin only when the feature reports isPlugin(); otherwise a deferred BassApi call
 * runs. Plugin suspend calls and flows are bridged through the CoroutineRxScope, and a null scope
 * yields uninitializedScopeError. Level and percent writes are refused with unsupportedCompletable
 * when the feature has a BassNoLevel attribute, and every result goes through the logging helpers
 * with the scheduler provider.
 */
package com.rentenia.sdk.android.api.bass.feature

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider
import app.util.unsupportedCompletable
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.attribute.BassNoLevel
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * A null bassFeature makes isPlugin() checks fail, so every routed call falls back to bassApi, and
 * level setting stays allowed.
 */
internal class BassApiFacade(
        private val bassApi: BassApi,
        private val schedulerProvider: SchedulerProvider,
        private val bassFeature: Feature?,
        private val rxScope: CoroutineRxScope?,
        private val pluginsObservable: Observable<List<CorePlugin>>
) : BassApi {
    // Level changes are blocked when the feature carries a BassNoLevel attribute.
    private val allowsLevelSetting: Boolean = when (this.bassFeature?.attributes?.filterIsInstance<BassNoLevel>()?.isEmpty()) {
        // Null comes from a null feature or null attributes, so a missing configuration permits
        // level changes; only a non-empty BassNoLevel list yields false.
        null -> true
        true -> true
        else -> false
    }

    override val bassState: Single<State> get() {
        // Deferring means bassApi.bassState is only requested when this fallback is subscribed,
        // not when the getter builds the chain.
        val deferredSingle = Single.defer { supplyPrimary(this) }
        // With no take(1), each plugin-list emission maps to a Single, and firstOrError keeps the
        // first result to arrive. An empty, completed plugin stream ends in an error instead.
        return pluginsObservable
                .flatMapSingle { plugins ->
                    plugins
                            .filterIsInstance(CorePluginBass::class.java)
                            .firstOrNull()
                            ?.let {
                                if (bassFeature?.isPlugin() == true) {
                                    // The throw happens inside the flatMapSingle mapper, so a null
                                    // scope reaches subscribers as an error signal rather than
                                    // escaping the getter.
                                    rxScope?.runCoroutineToSingle { it.getState() }
                                            ?: throw uninitializedScopeError
                                } else {
                                    deferredSingle
                                }
                            }
                            ?: deferredSingle
                }
                .firstOrError()
                .singleLogged(schedulerProvider, "getBassState")
    }

    override fun observeBass(): Observable<BassState> {
        // The device stream is built only at subscription, and only on the non-plugin path.
        val defferedObservable = Observable.defer { supplySecondary(this) }
        // take(1) fixes the route from the plugin list at subscription time; later list changes do
        // not switch an active observation.
        return pluginsObservable
                .take(1)
                .switchMap { plugins ->
                    val bass = plugins
                            .filterIsInstance(CorePluginBass::class.java)
                            .firstOrNull()
                    (if (bass != null) {
                        if (bassFeature?.isPlugin() == true) {
                            // Here a null scope is returned as Observable.error, which has the
                            // same effect for subscribers as the throw used elsewhere.
                            rxScope?.flowToObservable(bass.observe())
                                    ?: Observable.error(uninitializedScopeError)
                        } else {
                            defferedObservable
                        }
                    } else {
                        defferedObservable

                    })
                }
                .observableLogged(schedulerProvider, "observeBass")
    }

    override fun setBassState(state: State): Completable {
        // Deferral keeps bassApi.setBassState from being called when the plugin handles the write.
        val deferredCompletable = Completable.defer { bassApi.setBassState(state) }
        return pluginsObservable
                .take(1)
                .flatMapCompletable { plugins ->
                    plugins
                            .filterIsInstance(CorePluginBass::class.java)
                            .firstOrNull()
                            ?.let {
                                if (bassFeature?.isPlugin() == true) {
                                    rxScope?.runCoroutineToCompletable { it.setState(state) }
                                            ?: throw uninitializedScopeError
                                } else {
                                    deferredCompletable
                                }
                            }
                            ?: deferredCompletable
                }
                .completableLogged(schedulerProvider, "setBassState")
    }

    @Suppress("DEPRECATION")
    @Deprecated("Please use getBassPercent() for percentage-based bass level")
    override val bassLevel: Single<Int> get() {
        // This follows the same routing as bassState, including the first-result-wins
        // firstOrError, but reads the level.
        val deferredSingle = Single.defer { supplyDefault(this) }
        return pluginsObservable
                .flatMapSingle { plugins ->
                    plugins
                            .filterIsInstance(CorePluginBass::class.java)
                            .firstOrNull()
                            ?.let {
                                if (bassFeature?.isPlugin() == true) {
                                    rxScope?.runCoroutineToSingle { it.getLevel() }
                                            ?: throw uninitializedScopeError
                                } else {
                                    deferredSingle
                                }
                            }
                            ?: deferredSingle
                }.firstOrError()
                .singleLogged(schedulerProvider, "getBassLevel")
    }

    override val bassPercent: Single<Int> get() {
        // The percent read always goes to bassApi, whatever plugins are present.
        return bassApi.bassPercent.singleLogged(schedulerProvider, "getBassPercent")
    }

    @Suppress("DEPRECATION")
    @Deprecated("Please use setBassPercent() for percentage-based bass level")
    override fun setBassLevel(level: Int): Completable =
            when(allowsLevelSetting) {
                // The plugin check runs only after BassNoLevel has been ruled out. For example, a
                // feature with one BassNoLevel attribute returns unsupportedCompletable without
                // reading the plugin list.
                true -> {
                    val deferredCompletable = Completable.defer { bassApi.setBassLevel(level) }
                    pluginsObservable
                            .take(1)
                            .flatMapCompletable { plugins ->
                                plugins
                                        .filterIsInstance(CorePluginBass::class.java)
                                        .firstOrNull()
                                        ?.let {
                                            if (bassFeature?.isPlugin() == true) {
                                                rxScope?.runCoroutineToCompletable { it.setLevel(level) }
                                                        ?: throw uninitializedScopeError
                                            } else {
                                                deferredCompletable
                                            }
                                        }
                                        ?: deferredCompletable
                            }
                }
                else -> unsupportedCompletable()
            }.completableLogged(schedulerProvider, "setBassLevel")

    override fun setBassPercent(percent: Int): Completable =
            when(allowsLevelSetting) {
                // Percent writes skip plugin routing and go straight to bassApi, but they still
                // obey the BassNoLevel gate.
                true -> bassApi.setBassPercent(percent)
                else -> unsupportedCompletable()
            }.completableLogged(schedulerProvider, "setBassPercent")

    /**
     * These helpers run inside the defer lambdas, so each bassApi call happens per subscription.
     */
    companion object {
        /** The deferred device reads used when no plugin handles the call. */
        @JvmStatic
        fun supplyPrimary(facade: BassApiFacade): Single<State> = facade.bassApi.bassState

        @JvmStatic
        fun supplySecondary(facade: BassApiFacade): Observable<BassState> = facade.bassApi.observeBass()

        @JvmStatic
        fun supplyDefault(facade: BassApiFacade): Single<Int> = facade.bassApi.bassLevel
    }
}
