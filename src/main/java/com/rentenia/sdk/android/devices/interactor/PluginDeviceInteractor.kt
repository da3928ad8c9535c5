/*
 * Adapts a plugin-based Bluetooth device to the interactor contract. Plugins are registered into a
 * shared list subject, and a registered CorePluginSession is held in a session subject that drives
 * connect, disconnect and the connection-state stream. ensureApi builds the API lazily, either
 * after a successful connect or when the session plugin calls the stored connection listener, and
 * only forget releases it. Public actions run through toBlockAction, which records the one action
 * in progress in activeMethod. The companion exposes several private steps as static calls that
 * take the interactor.
 */
package com.rentenia.sdk.android.devices.interactor

import kotlinx.coroutines.SupervisorJob
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.plugin.ConfigSupported
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginSession
import com.rentenia.sdk.android.api.external.plugin.CoroutineScoped
import com.rentenia.sdk.android.api.external.plugin.PluginLifecycle
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.PluginRegistrationException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.reactive.asPublisher
import calrelix.CoroutineRxScope
import app.scheduling2.SchedulerProvider
import net.swiftzer.semver.SemVer as Version

internal class PluginDeviceInteractor(
    private val device: Device,
    private val config: DeviceConfig,
    private val connectionProvider: ConnectionProvider,
    private val apiFactory: ApiFactory,
    schedulerProvider: SchedulerProvider,
    private val rxScope: CoroutineRxScope,
    private val pluginsSubject: BehaviorSubject<List<CorePlugin>>
) : ClearableDeviceInteractor {
    /**
     * Holds the current session plugin behind a soft reference. It starts empty, is replaced when
     * a session plugin registers and is reset to empty when one unregisters. The garbage collector
     * may also clear it, so every reader checks get() for null.
     */
    private val sessionPluginSubject: BehaviorSubject<SoftReference<CorePluginSession>> =
        BehaviorSubject.createDefault(SoftReference(null))
    /**
     * Stored once so that the same function object is passed to addConnectionListener and
     * removeConnectionListener.
     */
    private val connectionListener = ::ensureApi
    /**
     * Name of the action currently subscribed through toBlockAction, or null when none is running.
     */
    private var activeMethod: String? = null
    private var connectionInitializingSubject: PublishSubject<Unit> = PublishSubject.create()
    private var _api: InternalApi? = null

    /**
     * Each subscriber first gets the subject's current value, skips empty references and follows
     * only the first live session's state flow. A session registered later does not switch an
     * existing subscription. States are delivered and logged on the Android main thread.
     */
    private val connectionState: Observable<ConnectionState> =
        sessionPluginSubject
            .filter { it.get() != null }
            .take(1)
            .flatMap { reference ->
                val session = reference.get()
                // Guards against the reference being cleared between the filter and this point.
                if (session == null) {
                    Observable.never<ConnectionState>()
                } else {
                    Observable.fromPublisher(session.getConnectionState().asPublisher())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { logConnectionState(it) }
            .doOnComplete { SdkLog.d("New state doOnComplete") }

    private fun logConnectionState(connectionState: ConnectionState) {
        SdkLog.d("New state received $connectionState in $this")
    }

    /**
     * Creates the API only while _api is null, so repeated calls from connect and the session
     * listener reuse the same instance.
     */
    private fun ensureApi() {
        if (_api == null) {
            _api =
                apiFactory.createApi(
                    device,
                    config,
                    connectionState,
                    pluginsSubject,
                    rxScope,
                )
        }
    }

    /**
     * Clears the API before dropping it, so the next ensureApi builds a fresh one.
     */
    private fun releaseApi() {
        _api?.clear()
        _api = null
    }

    /**
     * Builds the API before emitting, so observers of observeConnectInitialized can call getApi.
     */
    private fun onApiInitialized() {
        connectionListener()
        SdkLog.d("Plugin API initialized")
        connectionInitializingSubject.onNext(Unit)
    }

    private fun removeBondFor(): CompletableSource {
        return connectionProvider.removeBond(device.bluetoothDevice)
    }

    private fun startActiveMethod(methodName: String) {
        // An action subscribed while another is recorded fails here, and the exception thrown in
        // doOnSubscribe reaches that subscriber as an error.
        if (activeMethod != null) {
            throw MsdkException(
                "$activeMethod is in progress. Please wait until it completes or dispose it",
            )
        }
        activeMethod = methodName
        SdkLog.d("started $methodName")
    }

    private fun clearActiveMethod(methodName: String) {
        // Clears the slot only when the name matches the recorded action.
        if (activeMethod == methodName) {
            activeMethod = null
        }
        SdkLog.d("disposed $activeMethod")
    }

    private fun onActionCompleted() {
        SdkLog.d("completed $activeMethod")
        activeMethod = null
    }

    private fun onActionError(cause: Throwable) {
        SdkLog.d("error $activeMethod")
        activeMethod = null
    }

    // Allows only one action at a time and tracks it until it completes, fails or is disposed.
    private fun Completable.toBlockAction(
        methodName: String,
    ): Completable {
        // These hooks run at subscription, not when the Completable is built, so a returned
        // Completable that is never subscribed does not occupy the slot.
        return doOnSubscribe { startActiveMethod(methodName) }
            .doOnDispose { clearActiveMethod(methodName) }
            .doOnComplete { onActionCompleted() }
            .doOnError { onActionError(it) }
    }

    /**
     * Disconnects, then removes the Bluetooth bond, then releases the API. defer builds the unbond
     * call only after disconnect completes, and if either step fails the API is kept.
     */
    override fun forget(): Completable {
        return disconnect()
            .andThen(Completable.defer { removeBondFor() })
            .doOnComplete { releaseApi() }
            .toBlockAction(
                "forget",
            )
    }

    override fun connect(): Completable {
        // The session is read when connect is called, not when the result is subscribed.
        val session = sessionPluginSubject.value?.get()
        if (session == null) {
            return Completable.error(
                PluginRegistrationException("Session plugin is not registered"),
            )
        } else {
            return (
                if (session.getConnectionState().value == ConnectionState.CONNECTED) {
                    Completable.complete()
                } else {
                    rxScope.runCoroutineToCompletable { session.connect(device, config) }
                        .doOnComplete { onApiInitialized() }
                }
            )
                .toBlockAction(
                    "connect",
                )
        }
    }

    override fun disconnect(): Completable {
        val session = sessionPluginSubject.value?.get()
        if (session == null) {
            return Completable.error(
                PluginRegistrationException("Session plugin is not registered"),
            )
        } else {
            // Leaves the API in place; only forget releases it.
            return rxScope.runCoroutineToCompletable { session.disconnect() }
                .toBlockAction(
                    "disconnect",
                )
        }
    }

    override fun isPaired(): Boolean = connectionProvider.isPaired(device.bluetoothDevice)

    override fun areBluetoothProfilesConnected(): Boolean {
        // Any exception from the provider is reported as not connected.
        return try {
            connectionProvider.isConnected(device.bluetoothDevice)
        } catch (error: Exception) {
            false
        }
    }

    override fun getDevice(): Device = device

    override fun getConfig(): DeviceConfig = config

    override fun getConnectionState(): Observable<ConnectionState> = connectionState

    override fun getApi(): Api {
        // _api exists only after ensureApi has run, through a completed connect or the session's
        // connection listener, and until forget completes.
        return _api ?: throw MsdkException("Please call connect first")
    }

    /**
     * Collects the class, its superclasses up to but excluding Any, and the interfaces each one
     * declares directly, in walking order. Interfaces inherited through other interfaces are not
     * followed. For class A : B(), P, where B implements Q, the result is {A, P, B, Q}.
     */
    private fun getClassHierarchy(clazz: Class<*>?): Set<Class<*>> {
        val result = LinkedHashSet<Class<*>>()
        var current: Class<*>? = clazz
        while (current != null && current != Any::class.java) {
            result.add(current)
            result.addAll(current.interfaces)
            current = current.superclass
        }
        return result
    }

    private fun isSamePluginType(
        plugin1: CorePlugin,
        plugin2: CorePlugin,
    ): Boolean {
        if (plugin1.javaClass == plugin2.javaClass) {
            return true
        }
        // Two different classes count as the same type when they share a class or interface, other
        // than CorePlugin itself, that is a subtype of CorePlugin. Sharing only CorePlugin, or
        // only unrelated interfaces, does not count.
        return getClassHierarchy(plugin1.javaClass).intersect(
            getClassHierarchy(plugin2.javaClass),
        ).any { it != CorePlugin::class.java && CorePlugin::class.java.isAssignableFrom(it) }
    }

    @Throws(PluginRegistrationException::class)
    override fun registerPlugin(plugin: CorePlugin) {
        val currentPlugins = pluginsSubject.value
        val plugins = currentPlugins.orEmpty()

        // Registering an equal plugin again does nothing and does not throw.
        if (plugin in plugins) return

        if (plugins.any { isSamePluginType(it, plugin) }) {
            throw PluginRegistrationException("A plugin of the same type is already registered")
        }

        // Each scoped plugin gets its own IO scope with a SupervisorJob, so one failing child does
        // not cancel its siblings; unregisterPlugin cancels this scope.
        if (plugin is CoroutineScoped) {
            plugin.pluginScope =
                (
                    Dispatchers.IO +
                        SupervisorJob() +
                        CoroutineName("${plugin::class.simpleName}-Scope")
                )
                    .run { CoroutineScope(this) }
        }
        if (plugin is ConfigSupported) {
            plugin.deviceConfig = config
        }

        // onRegistered runs after the scope and config are set, but before the plugin appears in
        // pluginsSubject.
        if (plugin is PluginLifecycle) {
            plugin.onRegistered()
        }

        pluginsSubject.onNext(plugins + plugin)

        // The listener is attached before the session is published, and a newly registered session
        // replaces any earlier one in the subject.
        if (plugin is CorePluginSession) {
            plugin.addConnectionListener(connectionListener)
            sessionPluginSubject.onNext(SoftReference(plugin))
        }
    }

    override fun unregisterPlugin(plugin: CorePlugin) {
        // Removes the first equal element. A plugin that was never registered leaves the list
        // unchanged, but the list is still republished and the plugin still goes through the
        // teardown below.
        val plugins = (pluginsSubject.value ?: emptyList()).toMutableList()
        plugins.remove(plugin)
        pluginsSubject.onNext(plugins)

        if (plugin is CoroutineScoped) {
            plugin.pluginScope.cancel(null)
        }
        if (plugin is PluginLifecycle) {
            plugin.onUnregistered()
        }

        if (plugin is CorePluginSession) {
            plugin.removeConnectionListener(connectionListener)
            // Resets to an empty reference, so connect and disconnect fail with
            // PluginRegistrationException until another session registers. Existing
            // connectionState subscriptions keep following the session they already took.
            sessionPluginSubject.onNext(SoftReference(null))
        }
    }

    /**
     * This interactor never emits a reset.
     */
    override fun observeDeviceReset(): Observable<Unit> = Observable.never()

    /**
     * A PublishSubject, so subscribers only see initializations that happen after they subscribe;
     * hide stops callers from casting the result back to the subject.
     */
    override fun observeConnectInitialized(): Observable<Unit> = connectionInitializingSubject.hide()

    @Deprecated("Please use interactor.api.feature.getAvailableFeatures()", ReplaceWith("Single.never()", "io.reactivex.Single"))
    override fun getAvailableFeatures(): Single<List<String>> {
        // Always fails; features are read through the API instead.
        return Single.error(MsdkException("Please use interactor.api.feature.getAvailableFeatures()"))
    }

    override fun isFeatureAvailable(featureType: FeatureType): Single<Boolean> {
        return Single.just(config.isFeatureAvailable(featureType, Version(999, 999, 999, null, null)))
    }

    /**
     * Releases nothing: the API and the plugins stay as they are, whatever forceClear is.
     */
    override fun clear(forceClear: Boolean) {
        SdkLog.d("PluginDeviceInteractor clear")
    }

    /**
     * True only when the API has been built and the current session's state value is CONNECTED. An
     * absent or cleared session gives false.
     */
    override fun isFullyConnectedAndInitialized(): Boolean =
        _api != null && sessionPluginSubject.value
            ?.get()
            ?.getConnectionState()
            ?.value == ConnectionState.CONNECTED

    /** The doOnNext and doOnError steps, as static calls (see PluginStateFunction). */
    companion object {
        /**
         * Forwards to the private instance method, so code outside the instance can run this step
         * for a given interactor.
         */
        @JvmStatic
        fun logConnectionState(interactor: PluginDeviceInteractor, connectionState: ConnectionState) =
            interactor.logConnectionState(connectionState)

        @JvmStatic
        fun onActionError(interactor: PluginDeviceInteractor, cause: Throwable) = interactor.onActionError(cause)

        /** The doOnComplete steps, as static calls (see PluginInteractorTask). */
        @JvmStatic
        fun releaseApi(interactor: PluginDeviceInteractor) = interactor.releaseApi()

        @JvmStatic
        fun onActionCompleted(interactor: PluginDeviceInteractor) = interactor.onActionCompleted()

        @JvmStatic
        fun onApiInitialized(interactor: PluginDeviceInteractor) = interactor.onApiInitialized()

        /** The filter and flatMap steps of connectionState, as static calls (see StaticDispatchFunction). */
        @JvmStatic
        fun isReferenceAlive(reference: SoftReference<CorePluginSession>): Boolean = reference.get() != null

        /**
         * Same null check as the flatMap in connectionState: a cleared reference yields a stream
         * that never emits or completes.
         */
        @JvmStatic
        fun sessionStatePublisher(reference: SoftReference<CorePluginSession>): Observable<ConnectionState> {
            val session = reference.get()
            return if (session == null) {
                Observable.never<ConnectionState>()
            } else {
                Observable.fromPublisher(session.getConnectionState().asPublisher())
            }
        }

        /** DispatchingFunction kind 10: the flatMap step. */
        @JvmStatic
        fun invokeFlatMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DispatchingFunction kind 9 (filter): the predicate step. */
        @JvmStatic
        fun testPredicate(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean
    }
}
