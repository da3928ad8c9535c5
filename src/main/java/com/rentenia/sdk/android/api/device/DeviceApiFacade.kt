/*
 * Serves device queries and commands by delegating to the domain APIs, usually through a plugin
 * step. For most calls a deferred domain call is built and handed, together with the matching
 * feature from deviceConfig and rxScope, to a per-call function object such as
 * BatteryStatusSingle. That object is applied to the first plugin list from pluginsObservable, and
 * the chain is logged through completableLogged, singleLogged or observableLogged on
 * schedulerProvider. Device ids are kept in two mutable fields filled by fetchAndCacheData.
 * Battery-status streams are shared per polling interval in a map. The companion exposes the
 * single steps as static functions.
 */
package com.rentenia.sdk.android.api.device

import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.device.DeviceName
import com.rentenia.sdk.android.api.model.feature.DeviceID
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.exceptions.MsdkException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.device.BatteryStatus
import com.rentenia.sdk.android.api.model.device.CallState
import com.rentenia.sdk.android.api.model.device.EarbudsStatus
import com.rentenia.sdk.android.api.model.tws.TwsMode
import com.rentenia.sdk.android.api.model.device.DeviceLocation

/**
 * Takes every collaborator through the constructor. rxScope may be null and is passed unchanged to
 * each plugin step.
 */
class DeviceApiFacade(
    private val deviceApi: DeviceApi,
    private val deviceInfoApi: DeviceInfoApi,
    private val deviceIdApi: DeviceIdApi,
    private val twsApi: TwsApi,
    private val multipointApi: MultipointApi,
    private val callStateApi: CallStateApi,
    private val schedulerProvider: SchedulerProvider,
    private val chipsetType: ChipsetType,
    private val deviceType: DeviceType,
    private val pluginsObservable: Observable<List<CorePlugin>>,
    private val rxScope: CoroutineRxScope?,
    private val deviceConfig: DeviceConfig
) : DeviceApiInternal {

    // Cached values used by fetchAndCacheData
    internal var deviceId: String? = null
    /**
     * Null means not fetched yet. It is internal so that the companion's storeDeviceIds can write
     * it too.
     */
    internal var deviceIds: List<DeviceID>? = null

    /**
     * Only resets the two domain APIs. deviceId, deviceIds and batteryStatusObservables keep their
     * contents across clear().
     */
    override fun clear() {
        this.multipointApi.clear()
        this.deviceInfoApi.clear()
    }

    override fun disableMultipoint(): Completable {
        // defer keeps multipointApi.disable() from running while the chain is built. The call is
        // made only when something subscribes to this completable.
        val completable = Completable.defer { multipointApi.disable() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        // take(1) uses only the first plugin list, so the returned Completable finishes instead of
        // running again for later lists.
        return pluginsObservable
            .take(1)
            .flatMapCompletable(DisableMultipointCompletable(feature, completable, rxScope))
            .completableLogged(schedulerProvider = schedulerProvider, tag = "disableMultipoint")
    }

    /**
     * Same shape as disableMultipoint, with multipointApi.enable() as the deferred call.
     */
    override fun enableMultipoint(): Completable {
        val completable = Completable.defer { multipointApi.enable() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        return pluginsObservable
            .take(1)
            .flatMapCompletable(EnableMultipointCompletable(feature, completable, rxScope))
            .completableLogged(schedulerProvider = schedulerProvider, tag = "enableMultipoint")
    }

    /**
     * Keyed by polling interval in milliseconds. An entry lives from the first
     * observeBatteryStatus call for that interval until the shared stream is disposed or fails.
     */
    private val batteryStatusObservables = mutableMapOf<Long, Observable<BatteryStatus>>()

    /**
     * Each read of this getter builds a new chain. firstOrError takes the first plugin result and
     * then drops the plugins subscription; it fails if pluginsObservable completes empty.
     */
    override val batteryStatus: Single<BatteryStatus> get() {
        val single = Single.defer { deviceInfoApi.getBatteryStatus() }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
        return pluginsObservable
            .flatMapSingle(BatteryStatusSingle(feature, single, rxScope))
            .firstOrError()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getBatteryStatus")
    }

    /**
     * On the first successful subscription the id string is stored in deviceId. Every later
     * subscription is served by Single.just from that field without reaching the device or
     * plugins. A failure stores nothing, so the next subscription fetches again.
     */
    override val deviceID: Single<String> get() {
        return fetchAndCacheData(
            get = { deviceId },
            doFetch = {
                val single = Single.defer {
                    // The raw id is wrapped in a one-element list with Gender.OTHER for the plugin
                    // step. A string that UUID.fromString rejects turns into an error of the
                    // Single. Lower-case canonical text comes back unchanged through
                    // ids[0].id.toString(). Upper-case input such as "ABC…" comes back as "abc…",
                    // because UUID.toString prints lower case.
                    deviceIdApi.getDeviceID().map { uuid -> listOf(DeviceID(Gender.OTHER, UUID.fromString(uuid))) }
                }
                val feature = deviceConfig.getFeature(FeatureType.DEVICE_ID)
                pluginsObservable
                    .flatMapSingle(DeviceIdSingle(feature, single, rxScope))
                    .firstOrError()
                    .map { ids -> ids[0].id.toString() }
            },
            cache = { deviceId = it }
        ).singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceID")
    }

    override val deviceIDList: Single<List<DeviceID>> get() {
        // Over-ear headphones reuse deviceID and so share the deviceId cache. Every other type
        // goes through deviceIdApi.getDeviceIDList() and the separate deviceIds cache.
        val result = when (deviceType) {
            // Always yields exactly one entry with Gender.OTHER, built from the cached or fetched
            // id string.
            DeviceType.OVER_EAR_HEADPHONES -> deviceID.map { listOf(DeviceID(Gender.OTHER, UUID.fromString(it))) }
            else -> fetchAndCacheData(
                get = { deviceIds },
                doFetch = {
                    val single = Single.defer { deviceIdApi.getDeviceIDList() }
                    val feature = deviceConfig.getFeature(FeatureType.DEVICE_ID)
                    pluginsObservable
                        .flatMapSingle(DeviceIdListSingle(feature, single, rxScope))
                        .firstOrError()
                },
                cache = { deviceIds = it }
            )
        }

        // Logging is added once here, so both branches of the when are logged under the same tag.
        return result.singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceIDList")
    }

    /**
     * The plugin step sees the raw DeviceInfo. The chip fallback below is applied only to what it
     * returns.
     */
    override val deviceInfo: Single<DeviceInfo> get() {
        val single = Single.defer { deviceInfoApi.getDeviceInfo() }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
        return pluginsObservable
            .flatMapSingle(GetDeviceInfoMapper(feature, single, rxScope))
            .firstOrError()
            .map { deviceInfo ->
                if (deviceInfo.chip.isEmpty()) {
                    // Only the first "AB" is removed. A constant named ABXY gives chip "XY", and a
                    // name without "AB" is used whole. A non-empty chip from the device is never
                    // replaced.
                    deviceInfo.copy(chip = chipsetType.name.replaceFirst("AB", ""))
                } else {
                    deviceInfo
                }
            }
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceInfo")
    }

    /**
     * This getter has no defer and no plugin step, so deviceApi.getDeviceLocationState() is called
     * each time the property is read.
     */
    @get:Throws(MsdkException::class)
    override val deviceLocationState: Single<DeviceLocation> get() {
        return deviceApi.getDeviceLocationState()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceLocationState")
    }

    override val deviceName: Single<DeviceName> get() {
        // The name is unwrapped to a plain String for the plugin step, and the result is wrapped
        // back into DeviceName afterwards.
        val single = Single.defer { deviceApi.getDeviceName().map { name -> name.name } }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE)
        return pluginsObservable
            .flatMapSingle(GetDeviceNameMapper(feature, single, rxScope))
            .firstOrError()
            .map { name -> DeviceName(name) }
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceName")
    }

    /**
     * Same pattern as batteryStatus: a fresh chain per read, the first plugin result wins, and
     * logging uses the getMultipointState tag.
     */
    override val multipointState: Single<State> get() {
        val single = Single.defer { multipointApi.getState() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        return pluginsObservable
            .flatMapSingle(GetMultipointStateMapper(feature, single, rxScope))
            .firstOrError()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getMultipointState")
    }

    @Deprecated(message = "API to be removed in next major mSDK version")
    @get:Throws(MsdkException::class)
    override val twsState: Single<TwsMode> get() {
        // Calls twsApi directly each time it is read, with no plugin step.
        return twsApi.getTwsState().singleLogged(schedulerProvider = schedulerProvider, tag = "getTwsState")
    }

    /**
     * Calls with the same interval get the same shared Observable back, so two callers asking for
     * 1000 ms share one upstream poll. A different interval builds a separate stream.
     */
    override fun observeBatteryStatus(intervalMilisec: Long): Observable<BatteryStatus> {
        return batteryStatusObservables.getOrPut(intervalMilisec, {
            // Deferred so that deviceInfoApi starts polling only when the shared stream gets its
            // first subscriber.
            val observable = Observable.defer { deviceInfoApi.observeBatteryStatus(intervalMilisec) }
            val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
            pluginsObservable
                .take(1)
                .switchMap(BatteryStatusMapper(feature, observable, rxScope))
                .doOnDispose {
                    // share() disposes its upstream once the last subscriber leaves, which reaches
                    // this doOnDispose. Removing the entry there, and on error, makes the next
                    // call for this interval build a new stream instead of returning a dead one.
                    batteryStatusObservables.remove(intervalMilisec)
                }.doOnError {
                    batteryStatusObservables.remove(intervalMilisec)
                }.share()
                .observableLogged(schedulerProvider = schedulerProvider, tag = "observeBatteryStatus")
        })
    }

    /**
     * Unlike observeBatteryStatus, this builds a new unshared chain on every call. switchMap
     * switches to the stream of each plugin list that arrives, and take(1) limits that to the
     * first list.
     */
    override fun observeCallState(): Observable<CallState> {
        val observable = Observable.defer { callStateApi.observeCallState() }
        val feature = deviceConfig.getFeature(FeatureType.CALL_STATE)
        return pluginsObservable
            .take(1)
            .switchMap(CallStateMapper(feature, observable, rxScope))
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeCallState")
    }

    /**
     * Passes straight through to deviceApi with logging only.
     */
    override fun observeDeviceLocationStateChanges(): Observable<DeviceLocation> {
        return deviceApi.observeDeviceLocationStateChanges()
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeDeviceLocationStateChanges")
    }

    @Deprecated(message = "API to be removed in next major mSDK version")
    override fun observeEarbudsStatus(): Observable<EarbudsStatus> {
        // Passes straight through to deviceApi with logging only, like
        // observeDeviceLocationStateChanges.
        return deviceApi.observeEarbudsStatus()
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeEarbudsStatus")
    }

    /**
     * Runs synchronously and goes to deviceIdApi, not deviceInfoApi. The cached deviceId and
     * deviceIds are left as they are.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        deviceIdApi.setDeviceInfo(deviceInfo = deviceInfo)
    }

    /**
     * No defer and no plugin step: deviceApi.setDeviceLocationState is called when this method is
     * called, and only the returned Completable is logged.
     */
    @Throws(MsdkException::class)
    override fun setDeviceLocationState(state: State): Completable {
        return deviceApi.setDeviceLocationState(state = state)
            .completableLogged(schedulerProvider = schedulerProvider, tag = "setDeviceLocationState")
    }

    override fun setDeviceName(name: String): Completable {
        // The name is also handed to SetDeviceNameMapper, so the plugin step gets both the value
        // and the deferred device call.
        val completable = Completable.defer { deviceApi.setDeviceName(name = name) }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE)
        return pluginsObservable
            .take(1)
            .flatMapCompletable(SetDeviceNameMapper(feature, completable, rxScope, name))
            .completableLogged(schedulerProvider = schedulerProvider, tag = "setDeviceName")
    }

    /**
     * Serves the cached value when there is one; otherwise fetches it once per subscription and
     * caches what arrives, so later calls skip the device.
     */
    private fun <T : Any> fetchAndCacheData(get: () -> T?, doFetch: () -> Single<T>, cache: (T) -> Unit): Single<T> =
        Single.defer { get()?.let { Single.just(it) } ?: doFetch().doOnSuccess { cache(it) } }

    /**
     * The single steps of the calls above as static functions, for callers that hold the facade
     * and pick a step by kind (see DeviceFacadeCallable, DeviceFacadeFunction, DeviceFacadeSupplier).
     */
    internal companion object {
        /** The battery-status consumer hands each value on to its function. */
        @JvmStatic
        fun invokeBatteryStatusConsumer(handler: (Any?) -> Any?, value: Any?) {
            // The handler's return value is discarded.
            handler.invoke(value)
        }

        /**
         * This function and the ones below through fetchCallStateObservable call the domain API
         * directly. Unlike the instance members above, they add no defer, no plugin step and no
         * logging.
         */
        @JvmStatic
        fun fetchDeviceInfo(facade: DeviceApiFacade): Single<DeviceInfo> = facade.deviceInfoApi.getDeviceInfo()

        @JvmStatic
        fun fetchMultipointState(facade: DeviceApiFacade): Single<State> = facade.multipointApi.getState()

        @JvmStatic
        fun fetchDeviceIdList(facade: DeviceApiFacade): Single<List<DeviceID>> = facade.deviceIdApi.getDeviceIDList()

        @JvmStatic
        fun callDisableMultipoint(facade: DeviceApiFacade): Completable = facade.multipointApi.disable()

        @JvmStatic
        fun callEnableMultipoint(facade: DeviceApiFacade): Completable = facade.multipointApi.enable()

        /**
         * Performs the same one-element Gender.OTHER wrapping as the deviceID getter, so
         * UUID.fromString can fail here the same way.
         */
        @JvmStatic
        fun fetchDeviceId(facade: DeviceApiFacade): Single<List<DeviceID>> =
            facade.deviceIdApi.getDeviceID().map { uuid -> listOf(DeviceID(Gender.OTHER, UUID.fromString(uuid))) }

        @JvmStatic
        fun fetchDeviceName(facade: DeviceApiFacade): Single<String> = facade.deviceApi.getDeviceName().map { it.name }

        @JvmStatic
        fun fetchBatteryStatus(facade: DeviceApiFacade): Single<BatteryStatus> = facade.deviceInfoApi.getBatteryStatus()

        @JvmStatic
        fun fetchCallStateObservable(facade: DeviceApiFacade): Observable<CallState> = facade.callStateApi.observeCallState()

        /**
         * Caches the id and hands it back.
         */
        @JvmStatic
        fun storeDeviceId(facade: DeviceApiFacade, deviceId: String): String {
            // After this, deviceID serves this value from cache without fetching.
            facade.deviceId = deviceId
            return deviceId
        }

        /**
         * Caches the ids and hands them back.
         */
        @JvmStatic
        fun storeDeviceIds(facade: DeviceApiFacade, deviceIds: List<DeviceID>): List<DeviceID> {
            // After this, deviceIDList serves this list from cache for every device type except
            // over-ear headphones.
            facade.deviceIds = deviceIds
            return deviceIds
        }

        /**
         * Fills an empty chip name from the configured chipset, as deviceInfo does.
         */
        @JvmStatic
        fun withChipName(facade: DeviceApiFacade, deviceInfo: DeviceInfo): DeviceInfo =
            if (deviceInfo.chip.isEmpty()) deviceInfo.copy(chip = facade.chipsetType.name.replaceFirst("AB", "")) else deviceInfo

        /**
         * fetchDeviceId is called while this Single is being built, not deferred. Neither deviceId
         * nor the log is touched.
         */
        @JvmStatic
        fun buildDeviceIdSingle(facade: DeviceApiFacade): Single<String> =
            facade.pluginsObservable
                .flatMapSingle(DeviceIdSingle(facade.deviceConfig.getFeature(FeatureType.DEVICE_ID), fetchDeviceId(facade), facade.rxScope))
                .firstOrError()
                .map { ids -> ids[0].id.toString() }

        /**
         * Same as buildDeviceIdSingle, but for the id list; the result is not written to
         * deviceIds.
         */
        @JvmStatic
        fun buildDeviceIdListSingle(facade: DeviceApiFacade): Single<List<DeviceID>> =
            facade.pluginsObservable
                .flatMapSingle(DeviceIdListSingle(facade.deviceConfig.getFeature(FeatureType.DEVICE_ID), fetchDeviceIdList(facade), facade.rxScope))
                .firstOrError()
    }
}
