package com.rentenia.sdk.android.api.device.data.device.gaia

import app.scheduling2.SchedulerProvider
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.DeviceInfo as GaiaDeviceInfo
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetSupportedBatteriesRequest
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Device data of a GAIA (Qualcomm) device: battery levels and device information are read through
 * the GAIA client; the name, location, call state and earbuds status are not served over GAIA and
 * fail with MsdkServiceUnavailableException.
 */
class GaiaDeviceProvider @Inject constructor(
    private val qcommManager: QualcommManager,
    private val schedulerProvider: SchedulerProvider
) : IDeviceDataProvider {

    /**
     * Asks for the supported batteries; GaiaBatterySubscriber then reads their levels and
     * completes with them. Unsubscribes on dispose, so a timed-out read leaves nothing behind.
     */
    override fun getBatteryStatus(): Single<BatteryStatus> {
        var subscriber: GaiaBatterySubscriber? = null
        return Single.create<BatteryStatus> { emitter ->
            val batterySubscriber = GaiaBatterySubscriber(emitter, qcommManager)
            subscriber = batterySubscriber
            qcommManager.executeRequest(GetSupportedBatteriesRequest(), batterySubscriber)
        }
            .doOnDispose { subscriber?.let { qcommManager.unsubscribe(it) } }
            .timeout(QualcommManager.READ_TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
    }

    /**
     * The first read fires at once, then one every intervalInMillis; a read still running when the
     * next one starts is dropped.
     */
    override fun observeBatteryStatus(intervalInMillis: Long): Observable<BatteryStatus> =
        Observable.interval(0, intervalInMillis, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .switchMap { getBatteryStatus().toObservable() }

    /**
     * Firmware version, serial number and variant name of the agent earbud, read one after the
     * other. The chip stays empty: callers fill it from the configured chipset.
     */
    override fun getDeviceInfo(): Single<DeviceInfo> =
        Single.zip(
            readDeviceInformation(GaiaDeviceInfo.APPLICATION_VERSION),
            readDeviceInformation(GaiaDeviceInfo.SERIAL_NUMBER),
            readDeviceInformation(GaiaDeviceInfo.VARIANT_NAME)
        ) { firmwareVersion, serialNumber, variantName ->
            DeviceInfo(
                model = variantName,
                firmwareVersion = firmwareVersion,
                snAgent = serialNumber
            )
        }

    private fun readDeviceInformation(info: GaiaDeviceInfo): Single<String> {
        var subscriber: GaiaDeviceInformationSubscriber? = null
        return Single.create<String> { emitter ->
            val informationSubscriber = GaiaDeviceInformationSubscriber(info, emitter, qcommManager)
            subscriber = informationSubscriber
            qcommManager.executeRequest(GaiaGetDeviceInformationRequest(info), informationSubscriber)
        }
            .doOnDispose { subscriber?.let { qcommManager.unsubscribe(it) } }
            .timeout(QualcommManager.READ_TIMEOUT, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
    }

    override fun getDeviceName(): Single<DeviceName> = Single.error(MsdkServiceUnavailableException())

    override fun setDeviceName(name: String): Completable = Completable.error(MsdkServiceUnavailableException())

    override fun getDeviceLocationState(): Single<DeviceLocation> = Single.error(MsdkServiceUnavailableException())

    override fun setDeviceLocationState(state: State): Completable =
        Completable.error(MsdkServiceUnavailableException())

    /**
     * A plain Boolean cannot carry an error, so this throws like the other providers that lack it.
     */
    override fun isPartnerExisting(): Boolean = throw MsdkServiceUnavailableException()

    override fun clear() {
        SdkLog.d("GAIA device data provider cleared")
    }

    override fun observeCallState(): Observable<*> = Observable.error<Any>(MsdkServiceUnavailableException())

    override fun observeDeviceLocationStateChanges(): Observable<DeviceLocation> =
        Observable.error(MsdkServiceUnavailableException())

    override fun observeEarbudsStatus(): Observable<EarbudsStatus> = Observable.error(MsdkServiceUnavailableException())

    override fun getAgentGender(): Single<Gender> = Single.error(MsdkServiceUnavailableException())

    companion object {
        /** A device name read as text, as the name queries hand it on (app.connection.ConnectionLambda2 kind 25). */
        @JvmStatic
        fun create(name: String): DeviceName = DeviceName(name)

        /** A device-data mapping step: the lambda applied to the value. */
        @JvmStatic
        fun applyDeviceMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** A device-data flow step: the lambda applied to the value. */
        @JvmStatic
        fun applyFlowMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)
    }
}
