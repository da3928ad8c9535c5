package com.rentenia.sdk.android.api.device

import app.rx.completableLogged
import app.rx.observableLogged
import app.rx.singleLogged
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
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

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
    private val pluginsObservable: Observable<List<Plugin>>,
    private val rxScope: CoroutineRxScope?,
    private val deviceConfig: DeviceConfig
) : DeviceApiInternal {

    // Cached values used by fetchAndCacheData
    private var deviceId: String? = null
    /**
     * Filled only for device types other than over-ear headphones.
     */
    private var deviceIds: List<DeviceID>? = null

    override fun clear() {
        this.multipointApi.clear()
        this.deviceInfoApi.clear()
    }

    override fun disableMultipoint(): Completable {
        // Deferred so disable() is invoked only on subscription, after plugins have been emitted.
        val completable = Completable.defer { multipointApi.disable() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        // Waits for the first plugin list before running the command once. If pluginsObservable
        // completes empty, this completes without calling multipointApi.
        return pluginsObservable
            .take(1)
            .flatMapCompletable { completable }
            .completableLogged(schedulerProvider = schedulerProvider, tag = "disableMultipoint")
    }

    override fun enableMultipoint(): Completable {
        val completable = Completable.defer { multipointApi.enable() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        return pluginsObservable
            .take(1)
            .flatMapCompletable { completable }
            .completableLogged(schedulerProvider = schedulerProvider, tag = "enableMultipoint")
    }

    private val batteryStatusObservables = mutableMapOf<Long, Observable<BatteryStatus>>()

    override fun getBatteryStatus(): Single<BatteryStatus> {
        val single = Single.defer { deviceInfoApi.getBatteryStatus() }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
        // firstOrError keeps the first result and disposes the rest. An empty pluginsObservable
        // yields NoSuchElementException.
        return pluginsObservable
            .flatMapSingle { single }
            .firstOrError()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getBatteryStatus")
    }

    override fun getDeviceID(): Single<String> {
        return fetchAndCacheData(
            get = { deviceId },
            doFetch = {
                val single = Single.defer {
                    // The single ID string is wrapped as a one-item list. UUID.fromString throws
                    // IllegalArgumentException on a malformed string, which surfaces as an error
                    // of this Single.
                    deviceIdApi.getDeviceID().map { uuid -> listOf(DeviceID(Gender.OTHER, UUID.fromString(uuid))) }
                }
                val feature = deviceConfig.getFeature(FeatureType.DEVICE_ID)
                pluginsObservable
                    .flatMapSingle { single }
                    .firstOrError()
                    .map { ids -> ids[0].id.toString() }
            },
            cache = { deviceId = it }
        ).singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceID")
    }

    override fun getDeviceIDList(): Single<List<DeviceID>> {
        val result = when (deviceType) {
            // Over-ear headphones report a single ID. It is built from the cached getDeviceID
            // value, tagged Gender.OTHER, and never stored in deviceIds.
            DeviceType.OVER_EAR_HEADPHONES -> getDeviceID().map { listOf(DeviceID(Gender.OTHER, UUID.fromString(it))) }
            else -> fetchAndCacheData(
                get = { deviceIds },
                doFetch = {
                    val single = Single.defer { deviceIdApi.getDeviceIDList() }
                    val feature = deviceConfig.getFeature(FeatureType.DEVICE_ID)
                    pluginsObservable
                        .flatMapSingle { single }
                        .firstOrError()
                },
                cache = { deviceIds = it }
            )
        }

        return result.singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceIDList")
    }

    override fun getDeviceInfo(): Single<DeviceInfo> {
        val single = Single.defer { deviceInfoApi.getDeviceInfo() }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
        return pluginsObservable
            .flatMapSingle { single }
            .firstOrError()
            .map { deviceInfo ->
                if (deviceInfo.chip.isEmpty()) {
                    // This is a fallback for an empty chip field. It uses the configured chipset
                    // name with its first "AB" removed, so a name of the form "ABxyz" becomes
                    // "xyz".
                    deviceInfo.copy(chip = chipsetType.name.replaceFirst("AB", ""))
                } else {
                    deviceInfo
                }
            }
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceInfo")
    }

    @Throws(MsdkException::class)
    override fun getDeviceLocationState(): Single<State> {
        // This call is forwarded directly and does not wait for plugins.
        return deviceApi.getDeviceLocationState()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceLocationState")
    }

    override fun getDeviceName(): Single<DeviceName> {
        // The raw name string is taken out here and rewrapped as DeviceName after the plugin gate.
        val single = Single.defer { deviceApi.getDeviceName().map { name -> name.name } }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE)
        return pluginsObservable
            .flatMapSingle { single }
            .firstOrError()
            .map { name -> DeviceName(name) }
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getDeviceName")
    }

    override fun getMultipointState(): Single<MultipointState> {
        val single = Single.defer { multipointApi.getState() }
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        return pluginsObservable
            .flatMapSingle { single }
            .firstOrError()
            .singleLogged(schedulerProvider = schedulerProvider, tag = "getMultipointState")
    }

    @Deprecated(message = "API to be removed in next major mSDK version")
    @Throws(MsdkException::class)
    override fun getTwsState(): Single<TwsState> {
        // This call is forwarded directly and does not wait for plugins.
        return twsApi.getTwsState().singleLogged(schedulerProvider = schedulerProvider, tag = "getTwsState")
    }

    override fun observeBatteryStatus(intervalMilisec: Long): Observable<BatteryStatus> {
        // One shared stream is cached per interval, so callers asking for the same interval reuse
        // a single upstream subscription. It is removed on dispose or error, and the next call
        // builds a fresh one.
        return batteryStatusObservables.getOrPut(intervalMilisec, {
            val observable = Observable.defer { deviceInfoApi.observeBatteryStatus(intervalMilisec) }
            val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
            pluginsObservable
                .take(1)
                .switchMap { observable }
                .doOnDispose {
                    batteryStatusObservables.remove(intervalMilisec)
                }.doOnError {
                    batteryStatusObservables.remove(intervalMilisec)
                }.share()
                .observableLogged(schedulerProvider = schedulerProvider, tag = "observeBatteryStatus")
        })
    }

    override fun observeCallState(): Observable<CallState> {
        val observable = Observable.defer { callStateApi.observeCallState() }
        val feature = deviceConfig.getFeature(FeatureType.CALL_STATE)
        return pluginsObservable
            .take(1)
            .switchMap { observable }
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeCallState")
    }

    override fun observeDeviceLocationStateChanges(): Observable<State> {
        return deviceApi.observeDeviceLocationStateChanges()
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeDeviceLocationStateChanges")
    }

    @Deprecated(message = "API to be removed in next major mSDK version")
    override fun observeEarbudsStatus(): Observable<EarbudsStatus> {
        return deviceApi.observeEarbudsStatus()
            .observableLogged(schedulerProvider = schedulerProvider, tag = "observeEarbudsStatus")
    }

    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        deviceIdApi.setDeviceInfo(deviceInfo = deviceInfo)
    }

    @Throws(MsdkException::class)
    override fun setDeviceLocationState(state: State): Completable {
        return deviceApi.setDeviceLocationState(state = state)
            .completableLogged(schedulerProvider = schedulerProvider, tag = "setDeviceLocationState")
    }

    override fun setDeviceName(name: String): Completable {
        val completable = Completable.defer { deviceApi.setDeviceName(name = name) }
        val feature = deviceConfig.getFeature(FeatureType.DEVICE)
        return pluginsObservable
            .take(1)
            .flatMapCompletable { completable }
            .completableLogged(schedulerProvider = schedulerProvider, tag = "setDeviceName")
    }
}
