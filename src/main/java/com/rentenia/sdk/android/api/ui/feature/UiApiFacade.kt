/*
 * Implements the UI API by sending each call either to a driver-side API group or to the first
 * device-button plugin. The plugin is used only when the UI feature is plugin-based and a plugin
 * is present. Three private switchOnPlugin overloads, one each for Observable, Single and
 * Completable, read the plugin list and pick the path, and driver calls are deferred so only the
 * chosen path runs. Plugin coroutines are bridged to Rx through the optional scope, and a missing
 * scope surfaces as the uninitialized-scope error. Default command lists and the UI info are
 * cached after their first success, and every public call is wrapped with logging on the scheduler
 * provider.
 */
package com.rentenia.sdk.android.api.ui.feature

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginDeviceButton
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Event
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Info
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Keyword
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import com.rentenia.sdk.android.api.model.ui.toInfo
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import calrelix.CoroutineRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import rx.uninitializedScopeError
import app.scheduling2.SchedulerProvider

/**
 * Event-based command calls and single-side mode always use the driver groups. Only the
 * key/gesture calls, inject, invoke, user actions and info can go to a plugin.
 */
class UiApiFacade(
    private val singleSideModeApi: SingleSideModeApiGroup,
    private val uiApi: UiApiGroup,
    private val schedulerProvider: SchedulerProvider,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val uiFeature: Feature?,
    private val sortCommandsUseCase: SortCommandsUseCase,
    private val defaultInfoCache: DefaultInfoCache
) : UiApi {

    /**
     * Holds the last successfully loaded Info. It stays null until getInfo succeeds and is never
     * cleared here, so later getInfo calls reuse it; tests can preset it to skip the load.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var uiInfo: Info? = null

    /**
     * Completable.defer postpones the driver call until subscription, so when the plugin path is
     * chosen the driver is never called.
     */
    override fun inject(keyword: Keyword): Completable =
            switchOnPlugin(
                    Completable.defer { uiApi.inject(keyword) },
                    { inject(keyword) })
            .completableLogged(schedulerProvider, "inject")

    override fun invoke(command: Command): Completable =
            switchOnPlugin(
                    Completable.defer { uiApi.invoke(command) },
                    { invoke(command) }
            ).completableLogged(schedulerProvider, "invoke")

    /**
     * Unlike the gesture variants, this goes straight to the driver group, which is called when
     * this method runs rather than at subscription.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getCommands(side: Side, event: Event): Single<List<Command>> =
            uiApi.getCommands(side, event)
                    .singleLogged(schedulerProvider, "getCommands")

    /**
     * Commands are sorted before they reach the driver, so the stored order is set by the sort use
     * case, not by the caller.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun setCommands(side: Side, event: Event, commands: List<Command>): Completable =
            uiApi.setCommands(side, event, sortCommandsUseCase.sort(commands))
                    .completableLogged(schedulerProvider, "setCommands")

    @Throws(MsdkServiceUnavailableException::class)
    override fun getUsedCommands(side: Side, event: Event): Single<List<Command>> =
            uiApi.getUsedCommands(side, event)
                    .singleLogged(schedulerProvider, "getUsedCommands")

    override fun getDefaultInfo(side: Side, event: Event): Single<List<Command>> {
        // The cache is checked when this method is called, not at subscription. On a miss the
        // driver result is stored only after success, so failures are not cached and calls made
        // before the first success each fetch again.
        val single = defaultInfoCache.get(side, event)?.let { Single.just(it) }
                ?: uiApi.getDefaultInfo(side, event).doOnSuccess { defaultInfoCache.put(side, event, it) }
        return single.singleLogged(schedulerProvider, "getDefaultInfo")
    }

    /**
     * Only the driver path sorts. The plugin path receives the commands as given, wrapped with
     * their side, key and gesture in one assignment.
     */
    override fun setCommands(side: Side, key: Key, gesture: Gesture, commands: List<Command>): Completable =
            switchOnPlugin(
                    Completable.defer { uiApi.setCommands(side, key, gesture, sortCommandsUseCase.sort(commands)) },
                    { assignCommand(AssignedButtonAction(DeviceButtonDestination(side, key, gesture), commands)) }
            ).completableLogged(schedulerProvider, "setCommands")

    /**
     * The plugin path drops null entries from the assignment list; a null list from the plugin is
     * passed on to the Single bridge as is.
     */
    override fun getCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
            switchOnPlugin(
                    Single.defer { uiApi.getCommands(side, key, gesture) },
                    { getCommandAssignments(DeviceButtonDestination(side, key, gesture))?.filterNotNull() }
            ).singleLogged(schedulerProvider, "getCommands")

    /**
     * On the plugin path this reads the same assignments as getCommands, so both methods return
     * the same list there.
     */
    override fun getUsedCommands(side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
            switchOnPlugin(
                    Single.defer { uiApi.getUsedCommands(side, key, gesture) },
                    { getCommandAssignments(DeviceButtonDestination(side, key, gesture))?.filterNotNull() }
            ).singleLogged(schedulerProvider, "getUsedCommands")

    override fun getDefaultInfo(side: Side, key: Key, gesture: Gesture): Single<List<Command>> {
        // The lookup is keyed by side, key and gesture. On a miss, either the driver or the plugin
        // defaults are fetched and stored after success, so the cache does not record which path
        // produced them.
        val single = defaultInfoCache.get(side, key, gesture)?.let { Single.just(it) }
                ?: switchOnPlugin(
                        Single.defer { uiApi.getDefaultInfo(side, key, gesture) },
                        { getDefaultCommandAssignments(DeviceButtonDestination(side, key, gesture))?.filterNotNull() }
                ).doOnSuccess { defaultInfoCache.put(side, key, gesture, it) }
        return single.singleLogged(schedulerProvider, "getDefaultInfo")
    }

    override fun getSingleSideModeState(): Single<State> =
            singleSideModeApi.getSingleSideModeState()
                    .singleLogged(schedulerProvider, "getSingleSideModeState")

    override fun setSingleSideModeState(state: State): Completable =
            singleSideModeApi.setSingleSideModeState(state)
                    .completableLogged(schedulerProvider, "setSingleSideModeState")

    override fun getInfo(): Single<Info> {
        // Once cached, Info is returned without consulting plugins again, even if the plugin list
        // changes later. On the plugin path, Info is built from the topology and the supported
        // inject keywords, both with nulls removed.
        val single = uiInfo?.let { Single.just(it) }
                ?: switchOnPlugin(
                        Single.defer { uiApi.getInfo() },
                        { getTopology()?.filterNotNull()?.toInfo(supportedInjectKeywords.filterNotNull()) }
                ).doOnSuccess { uiInfo = it }
        return single.singleLogged(schedulerProvider, "getInfo")
    }

    /**
     * No plugin step is passed here; when the plugin path is chosen, this overload always uses the
     * plugin's own user-action flow.
     */
    override fun observeUserActions(): Observable<UserAction> =
            switchOnPlugin(
                    Observable.defer { uiApi.observeUserActions() }
            ).observableLogged(schedulerProvider, "observeUserActions")

    /**
     * Streams the user actions of the first device-button plugin when the UI feature is
     * plugin-based, otherwise falls back to [driverFlow].
     */
    private fun switchOnPlugin(driverFlow: Observable<UserAction>): Observable<UserAction> {
        // take(1) fixes the plugin choice at the first emitted list, so later plugin list changes
        // don't switch the stream.
        return pluginsObservable
                .take(1)
                .switchMap { plugins ->
                    val plugin = plugins.filterIsInstance<CorePluginDeviceButton>().firstOrNull()
                    // All three conditions are needed, so a plugin alone is not enough. For
                    // example, a plugin present with a null feature still uses the driver.
                    if (plugin != null && uiFeature != null && uiFeature.isPlugin()) {
                        // Here a missing scope becomes an error emission rather than a throw,
                        // because switchMap expects an Observable.
                        rxScope?.flowToObservable(plugin.observingUserActions())
                                ?: Observable.error(uninitializedScopeError)
                    } else {
                        driverFlow
                    }
                }
    }

    /**
     * Runs [pluginFlow] on the first device-button plugin when the UI feature is
     * plugin-based, otherwise uses [driverFlow].
     */
    private fun <T : Any> switchOnPlugin(driverFlow: Single<T>,
                                   pluginFlow: suspend CorePluginDeviceButton.() -> T?): Single<T> {
        // There is no take(1) here; firstOrError takes the first Single result. If the plugin list
        // stream completes without emitting, the subscriber gets a NoSuchElementException.
        return pluginsObservable
                .flatMapSingle { plugins ->
                    val plugin = plugins.filterIsInstance<CorePluginDeviceButton>().firstOrNull()
                    if (plugin != null && uiFeature != null && uiFeature.isPlugin()) {
                        // RxJava turns a throw inside the flatMapSingle mapper into an error for
                        // the subscriber.
                        rxScope?.runCoroutineToSingle { plugin.pluginFlow() }
                                ?: throw uninitializedScopeError
                    } else {
                        driverFlow
                    }
                }
                .firstOrError()
    }

    /**
     * Runs [pluginFlow] on the first device-button plugin when the UI feature is
     * plugin-based, otherwise uses [driverFlow].
     */
    private fun switchOnPlugin(driverFlow: Completable,
                               pluginFlow: suspend CorePluginDeviceButton.() -> Unit): Completable {
        // As in the Observable overload, only the first plugin list is used. The Completable
        // completes once the chosen path completes.
        return pluginsObservable
                .take(1)
                .flatMapCompletable { plugins ->
                    val plugin = plugins.filterIsInstance<CorePluginDeviceButton>().firstOrNull()
                    if (plugin != null && uiFeature != null && uiFeature.isPlugin()) {
                        rxScope?.runCoroutineToCompletable { plugin.pluginFlow() }
                                ?: throw uninitializedScopeError
                    } else {
                        driverFlow
                    }
                }
    }

    /**
     * The driver calls deferred above, as static steps for callers that pick one by kind (see
     * UiFacadeCall and UiFacadeGestureCall).
     */
    internal companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `registerTouchEventObserver$lambda$8`(fn: (Any?) -> Any?, value: Any?) {
            // The step's return value is discarded; only its side effect matters.
            fn(value)
        }

        /**
         * Same pattern as above: fn is called with the value and its result is ignored.
         */
        @JvmStatic
        fun `observeInfoEvents$lambda$4`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        @JvmStatic
        fun `setCustomGestures$lambda$3`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        /**
         * These helpers call the driver group directly, skipping plugin routing, the caches and
         * logging.
         */
        @JvmStatic
        fun callObserveUserActions(facade: UiApiFacade): Observable<UserAction> = facade.uiApi.observeUserActions()

        /**
         * Returns the driver's UI info, not default commands, and does not update uiInfo.
         */
        @JvmStatic
        fun callGetDefaultInfo(facade: UiApiFacade): Single<Info> = facade.uiApi.getInfo()

        @JvmStatic
        fun callGetDefaultCommands(facade: UiApiFacade, side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
            facade.uiApi.getDefaultInfo(side, key, gesture)

        /**
         * Reads the configured commands from the driver, without sorting and regardless of plugin
         * state.
         */
        @JvmStatic
        fun callGetCommands(facade: UiApiFacade, side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
            facade.uiApi.getCommands(side, key, gesture)

        /**
         * The commands in use for the gesture, read again after a change.
         */
        @JvmStatic
        fun callResetCommands(facade: UiApiFacade, side: Side, key: Key, gesture: Gesture): Single<List<Command>> =
            facade.uiApi.getUsedCommands(side, key, gesture)
    }
}
