/*
 * Manages one Bluetooth device's connection: connecting, disconnecting and forgetting it, and
 * holding the API object made by the factory in an atomic reference. The init block starts a poll
 * that runs every 200 ms, and also on a forced disconnection. It turns the profile check and the
 * wasConnected flag into a ConnectionState. If the profiles return after an earlier connect and no
 * initialised API exists, it rebuilds the API with retries before passing the state on. connect,
 * disconnect and forget go through toBlockAction, which lets only one of them run at a time, keyed
 * by method name. The waitingForReconnection flag is shared by connect and the poll, so connect
 * completes only once no reconnection is running.
 */
package com.rentenia.sdk.android.devices.interactor

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.internal.interfaces.InternalApi
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.exceptions.PluginRegistrationException
import com.rentenia.sdk.android.exceptions.api.DeviceConnectionException
import com.rentenia.sdk.android.logger.SdkLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import net.swiftzer.semver.SemVer
import app.rx.timeOut
import app.rx.completableTimeout
import app.scheduling2.SchedulerProvider

/**
 * One instance serves one device and config. Its state lives in the fields below the companion,
 * and the poll in init reads and writes that state for as long as the instance exists.
 */
@SuppressLint("CheckResult")
internal open class DeviceInteractorImpl(
    private val context: Context,
    private val connectionProvider: ConnectionProvider,
    private val device: Device,
    private val config: DeviceConfig,
    private val apiFactory: ApiFactory,
    private val schedulerProvider: SchedulerProvider,
    private val storage: DeviceConfigStorage
) : ClearableDeviceInteractor {

    /**
     * The companion holds static forms of the pipeline steps. Each wrapper taking fn and value
     * returns fn(value) unchanged. The others take the interactor as an argument so they can reach
     * its private fields, and each mirrors a lambda in the instance methods.
     */
    companion object {
        // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
        @JvmStatic
        fun mapAncFilter(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceStatus(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceEvent(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceUpdate(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapApiResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceValue(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceSetting(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapAncFilterState(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceProperty(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceData(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapDeviceResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapApiResultState(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** CalibrationRpcOperator's Rx filter: the wrapped test. */
        @JvmStatic
        fun filterDeviceEvents(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        /**
         * The connection poll's first map in init (CalibrationRpcOperator kind 19): each tick becomes
         * "not connected" when the Bluetooth profiles are down.
         */
        @JvmStatic
        fun mapWithInteractor(interactor: DeviceInteractorImpl, tick: Any?): Boolean = !interactor.areBluetoothProfilesConnected()

        /**
         * The wait after the profiles come back before the first attempt to reopen the API.
         */
        private const val RECONNECT_SOCKET_READY_DELAY_MS = 1_000L
        /**
         * The number of retries after the first failed reopen, so createAndInitApi runs at most 4
         * times per reconnection.
         */
        private const val RECONNECT_MAX_RETRIES = 3
        /**
         * The pause before each retry. In the worst case that is 1000 ms, then four attempts each
         * bounded by the 5000 timeout, with 1000 ms between them.
         */
        private const val RECONNECT_RETRY_DELAY_MS = 1_000L

        /** The map of isFeatureAvailable on the firmware version (see SelectorLambda). */
        @JvmStatic
        fun isFeatureAvailableFor(interactor: DeviceInteractorImpl, featureType: FeatureType, firmwareVersion: SemVer): Boolean =
            interactor.isFeatureAvailable(featureType, firmwareVersion)

        /** The step of connectionStateChanged after the API is reopened: reinit, then the state (see SelectorLambda). */
        @JvmStatic
        fun reinitApi(interactor: DeviceInteractorImpl, state: ConnectionState, api: Api): Single<ConnectionState> =
            interactor.connectionProvider.reinit(interactor.device, interactor.config).toSingleDefault(state)

        /** The steps of createAndInitApi, as static calls (see ApiResultFunction). */
        @JvmStatic
        fun checkInitResult(api: InternalApi, initResult: Boolean): InternalApi {
            // init reporting false means the socket did not open. This is turned into an error so
            // the Single fails instead of handing on an unusable API.
            if (!initResult) {
                throw DeviceConnectionException("Couldn't open socket connection")
            }
            return api
        }

        @JvmStatic
        fun setDeviceInfoOnApi(api: InternalApi, info: DeviceInfo) {
            // The same info goes to both the feature part and the device part of the API, so each
            // can answer from it.
            api.feature.setDeviceInfo(info)
            api.device.setDeviceInfo(info)
        }

        /**
         * The info is ignored here; the step only hands the API down the chain.
         */
        @JvmStatic
        fun returnApi(api: InternalApi, info: DeviceInfo): InternalApi = api

        /** The doOnSubscribe and doOnError steps of toBlockAction, as static calls (see InteractorResultFunction). */
        @JvmStatic
        fun acquireActiveMethodOnSubscribe(interactor: DeviceInteractorImpl, method: String, disposable: Disposable) {
            // Throws MsdkException when another blocking method already holds the slot (see
            // acquireActiveMethod).
            interactor.acquireActiveMethod(method)
        }

        @JvmStatic
        fun releaseOnError(interactor: DeviceInteractorImpl, method: String, error: Throwable) {
            interactor.releaseActiveMethodOnError(method)
        }

        /** createAndInitApi's doOnError on the device info, as a static call (see StaticDispatchFunction). */
        @JvmStatic
        fun logDeviceInfoError(error: Throwable): Any {
            // Returns Unit so the logging step fits a function that must return a value.
            SdkLog.e("Error getting device info $error")
            return Unit
        }

        /*
         * The steps of the methods below as static calls, under the names DeviceInteractorFunction
         * calls them by (its kind in brackets). Each does what the matching lambda of the method
         * does; a step that only acts returns Unit.
         */

        /** The Rx adapter DispatchingFunction (kind 0) hands its value to the wrapped step. */
        @JvmStatic
        fun applyOptionalApi(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** createAndInitApi's last map: the stored API as [Api] (any other kind). */
        @JvmStatic
        fun `internalApiToApi$lambda$2`(interactor: DeviceInteractorImpl, api: InternalApi): Api =
            interactor.internalApiRef.get()

        /** getFirmwareVersion's map (kind 0). */
        @JvmStatic
        fun `parseFirmwareVersion$lambda$4`(interactor: DeviceInteractorImpl, info: DeviceInfo): SemVer =
            interactor.parseFirmwareVersion(info)

        /** disconnect's doOnError (kind 1): the interactor is force-cleared. */
        @JvmStatic
        fun `disconnectError$lambda$16`(interactor: DeviceInteractorImpl, error: Throwable): Any {
            SdkLog.e(error)
            // A forced clear drops the API reference and resets wasConnected. The disconnect error
            // still reaches the caller.
            interactor.clear(true)
            return Unit
        }

        /** forget's doOnError (kind 2): the interactor is force-cleared. */
        @JvmStatic
        fun `forgetError$lambda$105`(interactor: DeviceInteractorImpl, error: Throwable): Any {
            SdkLog.e(error)
            // Same handling as for disconnect: the bond removal failed, so the API is dropped even
            // though the device may still be bonded.
            interactor.clear(true)
            return Unit
        }

        /** connectionStateChanged's retry step (kind 3): (error, attempt) -> the delay before the next try. */
        @JvmStatic
        fun `retryDelay$lambda$72`(interactor: DeviceInteractorImpl, pair: Pair<*, *>): Flowable<Long> {
            // pair.second runs from 1 to RECONNECT_MAX_RETRIES because the errors are zipped with
            // Flowable.range(1, 3).
            SdkLog.w("Socket open failed (attempt ${pair.second}/$RECONNECT_MAX_RETRIES): ${pair.first} \u2014 retrying in ${RECONNECT_RETRY_DELAY_MS}ms")
            // Each emission of this timer makes retryWhen subscribe again, which reruns
            // createAndInitApi.
            return Flowable.timer(RECONNECT_RETRY_DELAY_MS, TimeUnit.MILLISECONDS, interactor.schedulerProvider.ioScheduler)
        }

        /** waitUntilActiveReconnectionIsOver's filter (kind 4): true once no reconnection runs. */
        @JvmStatic
        fun `isReconnectionOver$lambda$59`(interactor: DeviceInteractorImpl, tick: Long): Boolean =
            !interactor.waitingForReconnection.get()

        /** The poll's map from "profiles not connected" to the state (kind 5). */
        @JvmStatic
        fun `mapNotConnected$lambda$32`(interactor: DeviceInteractorImpl, notConnected: Boolean): ConnectionState =
            interactor.connectionStateFor(notConnected)

        /** The poll's doOnNext (kind 6): logs the state; on DISCONNECTED the API is cleared (kept). */
        @JvmStatic
        fun `onConnectionStateChanged$lambda$33`(interactor: DeviceInteractorImpl, state: ConnectionState): Any {
            SdkLog.d("New connection state received $state")
            if (state == ConnectionState.DISCONNECTED) {
                // Only the API object is cleared. The reference stays set, unlike clear(true), so
                // the next CONNECTED state can find an API that still exists.
                interactor.internalApiRef.get()?.clear()
            }
            return Unit
        }

        /** The poll's flatMap (kind 7): the state, or a reconnection first (connectionStateChanged). */
        @JvmStatic
        fun `reconnectOnState$lambda$41`(interactor: DeviceInteractorImpl, state: ConnectionState): Observable<ConnectionState> =
            interactor.connectionStateChanged(state)

        /** The reconnection's flatMap after the socket-ready delay (kind 8): the API is opened again. */
        @JvmStatic
        fun `createApiOnTick$lambda$51`(interactor: DeviceInteractorImpl, tick: Long): Single<Api> =
            interactor.createAndInitApi()

        /** The reconnection's retryWhen (kind 9): up to RECONNECT_MAX_RETRIES tries, each after a delay. */
        @JvmStatic
        fun `retryWhenHandler$lambda$70`(interactor: DeviceInteractorImpl, errors: Flowable<Throwable>): Flowable<Long> =
            errors.zipWith(
                Flowable.range(1, RECONNECT_MAX_RETRIES),
                BiFunction { error: Throwable, attempt: Int -> Pair(error, attempt) }
            ).flatMap { pair -> `retryDelay$lambda$72`(interactor, pair) }

        /** The reconnection's doOnEach (kind 10): the flag is cleared on success and on error. */
        @JvmStatic
        fun `clearWaiting$lambda$90`(interactor: DeviceInteractorImpl, notification: Notification<*>): Any {
            // Runs for success, error and completion alike, so the flag never stays set after the
            // reconnection ends.
            interactor.waitingForReconnection.set(false)
            return Unit
        }

        /** The reconnection's onErrorResumeNext (kind 11): a failed reconnection is DISCONNECTED. */
        @JvmStatic
        fun `reconnectFailed$lambda$100`(interactor: DeviceInteractorImpl, error: Throwable): Observable<ConnectionState> {
            SdkLog.e("Reconnection failed after $RECONNECT_MAX_RETRIES attempts: $error")
            // Cleared again here in case the error arrives without passing doOnEach.
            interactor.waitingForReconnection.set(false)
            return Observable.just(ConnectionState.DISCONNECTED)
        }

        /** createAndInitApi's flatMap (kind 12): the device info is loaded unless connectivity only. */
        @JvmStatic
        fun `buildApiFeatures$lambda$49`(interactor: DeviceInteractorImpl, api: InternalApi): Single<InternalApi> =
            if (!interactor.config.connectivityOnly) {
                // If loading the info fails, the API is returned anyway; the info is optional for
                // initialisation.
                api.device.deviceInfo
                    .doOnSuccess { info -> setDeviceInfoOnApi(api, info) }
                    .doOnError { logDeviceInfoError(it) }
                    .map { api }
                    .onErrorReturnItem(api)
            } else {
                Single.just(api)
            }

        /** connect's flatMapCompletable (kind 13): connected; waits for a running reconnection. */
        @JvmStatic
        fun `connectReady$lambda$110`(interactor: DeviceInteractorImpl, api: Api): Completable {
            // The flag is cleared before the wait, so waitUntilActiveReconnectionIsOver only waits
            // for a reconnection started by the poll.
            interactor.waitingForReconnection.set(false)
            interactor.wasConnected = true
            return interactor.waitUntilActiveReconnectionIsOver()
        }

        /** connect's doOnError (kind 14): the interactor is cleared. */
        @JvmStatic
        fun `connectFailed$lambda$111`(interactor: DeviceInteractorImpl, error: Throwable): Any {
            interactor.waitingForReconnection.set(false)
            // Unlike disconnect and forget, the clear here is not forced.
            SdkLog.e(error)
            interactor.clear()
            return Unit
        }

        /** createAndInitApi's doOnSuccess (kind 15): stores the API and forwards its reset events. */
        @JvmStatic
        fun `onApiCreated$lambda$116`(interactor: DeviceInteractorImpl, api: InternalApi): Any {
            SdkLog.d("createAndInitApi completed")
            // The API must be stored before anything reads internalApiRef, including the last map
            // of createAndInitApi.
            interactor.internalApiRef.set(api)
            // The forwarding subscription to the previous API is disposed first, so a reconnect
            // never leaves two sources feeding forceReset.
            interactor.factoryResetDisposable?.dispose()
            interactor.factoryResetDisposable = api.observeDeviceReset()
                .subscribe({ interactor.forceReset.onNext(it) }, { SdkLog.e(it) })
            return Unit
        }
    }

    /**
     * Null until the first successful createAndInitApi, and again after clear(true). A non-null
     * value does not mean the API is initialised; check isInitialized for that.
     */
    private val internalApiRef: AtomicReference<InternalApi> = AtomicReference(null)
    /**
     * Filled by parseFirmwareVersion and then used in place of new device-info requests. No method
     * in this class resets it, clear included.
     */
    private var deviceFirmwareSemanticVersion: SemVer? = null
    /**
     * The subscription that forwards device-reset events from the current API. connect also checks
     * whether it is non-null, which means an API was created before.
     */
    private var factoryResetDisposable: Disposable? = null
    /**
     * Set only after connect succeeds, and reset by disconnect, forget and clear(true). While it
     * is false, connectionStateFor always gives DISCONNECTED.
     */
    private var wasConnected = false
    /**
     * Emits once for each connect call that starts an attempt. It is a PublishSubject, so only
     * subscribers present at that moment see it.
     */
    private val connectionInitializingSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    /**
     * Merged into the poll, so a forced clear gets a state check at once instead of on the next
     * 200 ms tick.
     */
    private val forceDisconnection: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val forceReset: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * The name of the blocking method now running, or null when none is. Only compareAndSet
     * changes it, so two methods cannot both hold it.
     */
    private val activeMethodRef: AtomicReference<String?> = AtomicReference(null)
    /**
     * Starts as DISCONNECTED, so a subscriber gets a state at once, before the first poll tick.
     */
    private val connectionStateSubject = BehaviorSubject.createDefault(
        ConnectionState.DISCONNECTED
    )
    /**
     * A serialized view of connectionStateSubject. setConnectionState only replaces what
     * getConnectionState returns and what later APIs receive; the poll and connect still write to
     * connectionStateSubject.
     */
    private var connectionState: Subject<ConnectionState> = connectionStateSubject.toSerialized()
    /**
     * True while connect or a reconnection is running. connectionStateChanged uses compareAndSet
     * on it so only one reconnection starts at a time.
     */
    private val waitingForReconnection = AtomicBoolean(false)
    /**
     * distinctUntilChanged keeps the ticks from re-emitting the same state. For example, a steady
     * CONNECTED results in a single reconnection check, not one every 200 ms.
     */
    init {
        //Every 200 ms, or on a forced disconnection, check if the profiles are connected.
        Observable.merge(
            Observable.interval(200, 200, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler),
            forceDisconnection
        )
            .map {
                // A thrown exception inside areBluetoothProfilesConnected counts as not connected,
                // so the poll keeps running.
                !areBluetoothProfilesConnected()
            }
            .map {
                connectionStateFor(it)
            }
            .distinctUntilChanged()
            .doOnNext { state ->
                SdkLog.d("New connection state received $state")
                if (state == ConnectionState.DISCONNECTED) {
                    internalApiRef.get()?.clear()
                }
            }
            .flatMap { state ->
                connectionStateChanged(state)
            }
            .subscribe({
                // Writes straight to the BehaviorSubject, which the serialized view also wraps.
                connectionStateSubject.onNext(it)
            }, {
                // An error ends the poll subscription, and after that no further states are
                // published from here.
                SdkLog.e(it)
            })
    }

    @Deprecated(message = "Please use interactor.api.feature.isFeatureUnlocked(featureType: FeatureType) instead")
    override fun isFeatureAvailable(featureType: FeatureType): Single<Boolean> {
        // With no cached version this calls getApi right away, so a missing API throws
        // DeviceConnectionException at call time instead of through the Single.
        return deviceFirmwareSemanticVersion?.let { version ->
            Single.just(isFeatureAvailable(featureType, version))
        } ?: getFirmwareVersion().map { firmwareVersion -> isFeatureAvailableFor(this, featureType, firmwareVersion) }
    }

    /**
     * Returns the stream of [ConnectionState]. The state is [ConnectionState.CONNECTED] when the
     * Bluetooth profiles are connected after a successful connect, otherwise
     * [ConnectionState.DISCONNECTED]
     */
    override fun getConnectionState(): Subject<ConnectionState> = connectionState

    /**
     * Replaces only the reference that is returned and that is passed to APIs created later.
     */
    fun setConnectionState(connectionState: Subject<ConnectionState>) {
        this.connectionState = connectionState
    }

    private fun isFeatureAvailable(type: FeatureType, version: SemVer? = null): Boolean {
        // A null version makes every feature unavailable, so
        // getSupportedFeaturesForFirmwareVersion(null) returns an empty list.
        if (version == null) {
            return false
        }
        SdkLog.d("Is feature available $version")
        return config.isFeatureAvailable(type, version)
    }

    /**
     * Returns `true` if the Bluetooth profiles of the device are connected, `false` on any error.
     */
    override fun areBluetoothProfilesConnected() = try {
        // Any exception, such as a permission failure, is reported as not connected instead of
        // being thrown.
        connectionProvider.isConnected(device.bluetoothDevice)
    } catch (ex: Exception) {
        false
    }

    override fun clear(forceClear: Boolean) {
        // The reset forwarding is always stopped, forced or not.
        factoryResetDisposable?.dispose()
        factoryResetDisposable = null
        internalApiRef.get()?.clear()
        // Only a forced clear drops the reference and resets wasConnected. The forceDisconnection
        // tick then makes the poll emit DISCONNECTED, because wasConnected is now false.
        if (forceClear) {
            internalApiRef.set(null)
            wasConnected = false
            forceDisconnection.onNext(Unit)
        }
    }

    @SuppressLint("MissingPermission")
    override fun connect(): Completable {
        // Returns at once without emitting on connectionInitializingSubject or taking the blocking
        // slot.
        if (isFullyConnectedAndInitialized()) {
            return Completable.complete()
        }

        connectionInitializingSubject.onNext(Unit)
        // Set when connect is called, not when it is subscribed. While it is true, the poll's
        // compareAndSet fails, so a CONNECTED state does not start a second reconnection.
        waitingForReconnection.set(true)
        // bonding is computed at call time. It is true only if an API existed before and either
        // the connect permission is missing or the device reports BOND_NONE.
        val bonding = if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            factoryResetDisposable != null
        } else {
            factoryResetDisposable != null && device.bluetoothDevice.bondState == BluetoothDevice.BOND_NONE
        }

        // The whole chain runs under the "connect" slot, so a concurrent disconnect or forget
        // fails with MsdkException.
        return toBlockAction(
            connectionProvider.connect(device, config)
                .andThen(Single.defer { createAndInitApi() })
                .flatMapCompletable {
                    waitingForReconnection.set(false)
                    // wasConnected must be true before the poll can report CONNECTED.
                    wasConnected = true
                    waitUntilActiveReconnectionIsOver()
                }
                .doOnError {
                    waitingForReconnection.set(false)
                    SdkLog.e(it)
                    // The error still reaches the caller after the flag is reset and the API is
                    // cleared.
                    clear()
                },
            "connect"
        ).doOnComplete {
            // Only in the bonding case is CONNECTED pushed directly; otherwise it arrives from the
            // poll once wasConnected is true.
            if (bonding) {
                connectionStateSubject.onNext(ConnectionState.CONNECTED)
            }
        }

    }

    override fun disconnect(): Completable {
        SdkLog.w("DeviceInteractor disconnect")
        // Set at call time, so the poll reports DISCONNECTED on its next tick even before the
        // returned Completable is subscribed.
        wasConnected = false
        return toBlockAction(
            connectionProvider.disconnect(device)
                .doOnComplete {
                    // Both outcomes force a clear, so the interactor ends without an API whether
                    // or not the provider succeeded.
                    clear(true)
                }
                .doOnError {
                    SdkLog.e(it)
                    clear(true)
                }, "disconnect"
        )
    }

    override fun forget(): Completable {
        SdkLog.w("DeviceInteractor forget")
        wasConnected = false
        return toBlockAction(
            connectionProvider.removeBond(device.bluetoothDevice)
                .doOnComplete {
                    // On success the stored config is removed as well, through forgetDevice.
                    forgetDevice()
                }
                .doOnError {
                    SdkLog.e(it)
                    clear(true)
                },
            "forget"
        )
    }

    override fun getApi(): Api {
        // Throws when no API exists yet or after a forced clear. The API returned may still be
        // uninitialised.
        return internalApiRef.get() ?: throw DeviceConnectionException("Please check connection with the device")
    }

    @Deprecated(message = "Please use interactor.api.feature.getAvailableFeatures()")
    override fun getAvailableFeatures(): Single<List<FeatureType>> {
        // Same path as isFeatureAvailable: the cached version if there is one, otherwise a
        // device-info request that needs an API.
        return deviceFirmwareSemanticVersion?.let { version ->
            Single.just(getSupportedFeaturesForFirmwareVersion(version))
        } ?: getFirmwareVersion().map { version ->
            getSupportedFeaturesForFirmwareVersion(version)
        }
    }

    override fun getConfig(): DeviceConfig {
        return config
    }

    override fun getDevice(): Device {
        return device
    }

    /**
     * Keeps the declaration order of FeatureType.entries.
     */
    internal fun getSupportedFeaturesForFirmwareVersion(version: SemVer?) =
        FeatureType.entries.filter { type ->
            isFeatureAvailable(type, version)
        }.toList()

    /**
     * Returns true if all Bluetooth profiles are connected and the API is initialised
     */
    override fun isFullyConnectedAndInitialized(): Boolean {
        // False when there is no API. Otherwise both the profile check and the API's own init
        // state must hold.
        return internalApiRef.get()?.let { api ->
            this.areBluetoothProfilesConnected() && api.isInitialized
        } ?: false
    }

    override fun isPaired(): Boolean {
        return connectionProvider.isPaired(device.bluetoothDevice)
    }

    override fun observeConnectInitialized(): Observable<Unit> {
        // A hot stream with no replay.
        return connectionInitializingSubject
    }

    override fun observeDeviceReset(): Observable<Unit> {
        return forceReset
    }

    @Throws(MsdkServiceUnavailableException::class, PluginRegistrationException::class)
    override fun registerPlugin(plugin: CorePlugin) {
        // Only delegates to the interface's default implementation.
        super.registerPlugin(plugin)
    }

    fun getConnectionProvider(): ConnectionProvider = connectionProvider

    @Throws(MsdkServiceUnavailableException::class)
    override fun unregisterPlugin(plugin: CorePlugin) {
        super.unregisterPlugin(plugin)
    }

    /**
     * Example: the profiles are connected but connect has not completed, so wasConnected is false
     * and the result is DISCONNECTED.
     */
    private fun connectionStateFor(notConnected: Boolean): ConnectionState =
        if (notConnected || !wasConnected) {
            ConnectionState.DISCONNECTED
        } else {
            ConnectionState.CONNECTED
        }

    fun forgetDevice() {
        // The stored config is removed by address, then the interactor is force-cleared.
        storage.forgetDevice(device.address)
        clear(true)
    }

    private fun createAndInitApi(): Single<Api> {
        // A new API is built on every call and given the current connection-state subject.
        val api = apiFactory.createApi(device, config, getConnectionState())
        return api.init()
            .timeOut(5000, schedulerProvider, "Cannot connect the device")
            .map { initResult ->
                if (!initResult) {
                    throw DeviceConnectionException("Couldn't open socket connection")
                }
                // The API that was created is passed on, so the later steps use that API and not
                // whatever internalApiRef held before.
                api
            }
            .flatMap { initializedApi ->
                // Device info is loaded unless the device is used for connectivity only;
                // a failure there does not fail the initialisation.
                if (!config.connectivityOnly) {
                    initializedApi.device
                        .deviceInfo
                        .doOnSuccess { info ->
                            initializedApi.feature.setDeviceInfo(info)
                            initializedApi.device.setDeviceInfo(info)
                        }
                        .doOnError {
                            SdkLog.e("Error getting device info $it")
                        }
                        .map {
                            initializedApi
                        }
                        .onErrorReturnItem(initializedApi)
                } else {
                    Single.just(initializedApi)
                }
            }
            .doOnSuccess { initializedApi ->
                SdkLog.d("createAndInitApi completed")
                // Stored before the reset forwarding is set up, so getApi works from this point.
                internalApiRef.set(initializedApi)
                factoryResetDisposable?.dispose()
                factoryResetDisposable = initializedApi.observeDeviceReset()
                    .subscribe({
                        forceReset.onNext(it)
                    }, {
                        SdkLog.e(it)
                    })
            }
            .map<Api> {
                // Returns the stored reference, which is the API just set unless another thread
                // changed it in the meantime.
                internalApiRef.get()
            }
    }

    @VisibleForTesting
    fun getInternalApiRef(): AtomicReference<InternalApi> {
        return internalApiRef
    }

    private fun getFirmwareVersion(): Single<SemVer> {
        // A cached version avoids a request. Otherwise getApi throws synchronously when there is
        // no API.
        return deviceFirmwareSemanticVersion?.let {
            Single.just(it)
        } ?: getApi().device
                .deviceInfo
                .map { info ->
                    parseFirmwareVersion(info)
                }
    }

    private fun parseFirmwareVersion(info: DeviceInfo): SemVer {
        SdkLog.e("JD: devinfo for SemVer ${info}")
        val semanticVersion =
            try {
                // Tries the full string as a semantic version first.
                SemVer.parse(info.firmwareVersion)
            } catch (e: Exception) {
                null
            } ?: SemVer.parse(info.firmwareVersion.take(info.firmwareVersion.indexOf(".")))
        // The cache is set here, so later feature queries skip the device-info request.
        deviceFirmwareSemanticVersion = semanticVersion
        return semanticVersion
    }

    private fun connectionStateChanged(state: ConnectionState): Observable<ConnectionState> {
        val api = internalApiRef.get()
        // Reconnect only when the profiles are back, connect succeeded before, and there is no
        // initialised API. Any other state passes through unchanged.
        return if (state == ConnectionState.CONNECTED && wasConnected && (api == null || !api.isInitialized)) {
                // Only the caller that flips the flag from false to true starts a reconnection.
                // Others, including a poll tick during connect, get never(), so that tick emits no
                // state.
                if (waitingForReconnection.compareAndSet(false, true)) {
                    // Reopen the API once the socket is ready, retrying a limited number of times
                    Single.timer(
                        RECONNECT_SOCKET_READY_DELAY_MS,
                        TimeUnit.MILLISECONDS,
                        schedulerProvider.ioScheduler
                    )
                        .flatMap { createAndInitApi() }
                        .retryWhen { errors ->
                            errors.zipWith(
                                Flowable.range(1, RECONNECT_MAX_RETRIES),
                                BiFunction { error: Throwable, attempt: Int -> Pair(error, attempt) }
                            )
                                .flatMap { pair ->
                                    SdkLog.w("Socket open failed (attempt ${pair.second}/$RECONNECT_MAX_RETRIES): ${pair.first} \u2014 retrying in ${RECONNECT_RETRY_DELAY_MS}ms")
                                    // Each retry waits on the io scheduler before retryWhen
                                    // subscribes again. A fourth error finds the range used up,
                                    // which ends the handler's stream and fails the Single.
                                    Flowable.timer(
                                        RECONNECT_RETRY_DELAY_MS,
                                        TimeUnit.MILLISECONDS,
                                        schedulerProvider.ioScheduler
                                    )
                                }
                        }
                        .flatMap { reinitApi(this, state, it) }
                        .toObservable()
                        .doOnEach {
                            // Runs on success and error alike, so the flag is always released when
                            // the reconnection ends.
                            waitingForReconnection.set(false)
                        }
                        .onErrorResumeNext { error: Throwable ->
                            SdkLog.e("Reconnection failed after $RECONNECT_MAX_RETRIES attempts: $error")
                            waitingForReconnection.set(false)
                            // A failed reconnection is published as DISCONNECTED instead of ending
                            // the poll.
                            Observable.just(ConnectionState.DISCONNECTED)
                        }
                } else {
                    // This inner stream never emits; flatMap still passes on states from later
                    // ticks.
                    Observable.never<ConnectionState>()
                }
            } else {
                // Passed through unchanged, for example DISCONNECTED or a CONNECTED that already
                // has an initialised API.
                Observable.just(state)
            }
    }

    private fun toBlockAction(completable: Completable, method: String): Completable {
        // The slot is taken on subscribe and given back on dispose, completion or error, so every
        // way the Completable can end frees it.
        return completable
            .doOnSubscribe { acquireActiveMethod(method) }
            .doOnDispose { releaseActiveMethod(method) }
            .doOnComplete { releaseActiveMethod(method) }
            .doOnError { releaseActiveMethodOnError(method) }
    }

    private fun acquireActiveMethod(method: String) {
        while (true) {
            // Takes the slot only when it is free.
            if (activeMethodRef.compareAndSet(null, method)) return
            val activeMethod = activeMethodRef.get()
            // If another method holds the slot, its name goes into the error. If the slot became
            // free between the two reads, the loop tries again.
            if (activeMethod != null) {
                throw MsdkException("$activeMethod is in progress. Please wait until it completes or dispose it")
            }
        }
    }

    fun releaseActiveMethod(method: String) {
        while (true) {
            // Frees the slot only if this method holds it.
            if (activeMethodRef.compareAndSet(method, null)) return // otherwise retry
            // If another method holds the slot, or no method does, nothing is changed.
            if (activeMethodRef.get() != method) return // not our method
        }
    }

    private fun releaseActiveMethodOnError(method: String) {
        while (true) {
            // Same rule as releaseActiveMethod: only the holder's own name can free the slot.
            if (activeMethodRef.compareAndSet(method, null)) return // otherwise retry
            if (activeMethodRef.get() != method) return // not our method
        }
    }

    /**
     * Checks the flag at once and then every 100 ms, and completes on the first check that finds
     * it false. It fails through completableTimeout(5000) with "Reconnection failed" if the flag
     * stays set.
     */
    private fun waitUntilActiveReconnectionIsOver(): Completable =
        Observable.interval(0, 100, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .filter { !waitingForReconnection.get() }
            .firstOrError()
            .ignoreElement()
            .completableTimeout(5000, schedulerProvider, "Reconnection failed")
}
