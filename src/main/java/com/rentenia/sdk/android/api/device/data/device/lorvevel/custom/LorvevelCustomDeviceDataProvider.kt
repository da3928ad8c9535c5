/*
 * Serves device queries over a byte-array transport, answering only device information and battery
 * status and failing every other query with MsdkServiceUnavailableException. A battery read
 * fetches device information, then the agent's battery, then the partner's, and merges the two by
 * the agent's gender. Each battery read sends a request while also listening to the raw incoming
 * stream. Battery reads turn their own failures into an empty BatteryStatus, so only a failed
 * device-information fetch fails the whole read. Polling repeats this sequence on a timer.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom

import rx.singleTimeout
import app.scheduling2.SchedulerProvider
import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IBatteryRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class LorvevelCustomDeviceDataProvider @Inject constructor(
    @CUSTOMRACE transport: ITransport<ByteArray>,
    @CUSTOMRACE private val raceDeviceRequestProvider: IDeviceRequestProvider<ByteArray>,
    private val raceBatteryRequestProvider: IBatteryRequestProvider<ByteArray>,
    private val schedulerProvider: SchedulerProvider,
): BaseDataProvider<ByteArray>(transport), IDeviceDataProvider {
    /**
     * Holds no state of its own, so clearing only logs.
     */
    override fun clear() {
        SdkLog.d("Lorvevel custom device provider: cleared")
    }

    /**
     * Unlike the other unsupported methods, this throws at the call itself, so callers must catch
     * rather than subscribe to get the error.
     */
    override fun isPartnerExisting(): Boolean = throw MsdkServiceUnavailableException()

    /**
     * Each unsupported operation returns an already-failed stream, so the error reaches the
     * subscriber instead of the caller.
     */
    override fun setDeviceLocationState(state: State): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    override fun getDeviceLocationState(): Single<DeviceLocation> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun observeDeviceLocationStateChanges(): Observable<DeviceLocation> {
        return Observable.error(MsdkServiceUnavailableException())
    }

    override fun setDeviceName(name: String): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    override fun getDeviceName(): Single<DeviceName> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun observeCallState(): Observable<ByteArray> {
        return Observable.error(MsdkServiceUnavailableException())
    }

    override fun observeEarbudsStatus(): Observable<EarbudsStatus> {
        return Observable.error(MsdkServiceUnavailableException())
    }

    override fun getDeviceInfo(): Single<DeviceInfo> {
        // Sends the device-information request and parses the reply with the matching response
        // parser. Failures propagate unchanged and fail getBatteryStatus.
        return getData(raceDeviceRequestProvider.getDeviceInformationRequest(), raceDeviceRequestProvider::getDeviceInformationResponse)


    }

    override fun getBatteryStatus(): Single<BatteryStatus> {
        // The reads run in order, each starting only after the previous one emits.
        val deviceInfo  = getDeviceInfo()
        return deviceInfo.flatMap { deviceInfo ->
            // Agent first, then partner; sides are assigned by the agent's gender
            getBatteryStatus(getRawData(raceDeviceRequestProvider.getBatteryStatusRequest()), true)
                .flatMap { agentBatteryStatus -> partnerBatteryStatus(deviceInfo, agentBatteryStatus) }
        }
    }

    // Reads the partner's battery and merges it with the agent's (see batteryStatusFromPartner).
    private fun partnerBatteryStatus(deviceInfo: DeviceInfo, agentBatteryStatus: BatteryStatus): Single<BatteryStatus> =
        getBatteryStatus(getRawData(raceBatteryRequestProvider.getBatteryPartnerStatusRequest()), false)
            .map { partnerBatteryStatus -> mergeBatteryStatuses(deviceInfo, agentBatteryStatus, partnerBatteryStatus) }


    /**
     * Never fails. No match within TIMEOUT_MS, a transport error and a parse error all become an
     * empty BatteryStatus(), which then goes into the merge.
     */
    @VisibleForTesting
    fun getBatteryStatus(batteryRequest: Single<ByteArray>, isNotificationEnabled: Boolean): Single<BatteryStatus> {
        // A matching reply may arrive either as the request's own response or as a notification on
        // the raw stream. The first bytes passing both filters win. The flag is true for the agent
        // read and false for the partner read.
        return Observable.merge(observeRawData(null), batteryRequest.toObservable())
            .filter(raceDeviceRequestProvider::isEarbudsStatusNotification)
            .filter { bytes -> raceBatteryRequestProvider.isAgentPartnerBatteryNotification(bytes, isNotificationEnabled) }
            .firstOrError()
            .singleTimeout(TIMEOUT_MS, schedulerProvider, "Cannot get battery status")
            .map(raceDeviceRequestProvider::getBatteryStatusResponse)
            .onErrorReturn { BatteryStatus() }
    }

    override fun observeBatteryStatus(period: Long): Observable<BatteryStatus> {
        // The first tick fires at once, then one fires every period milliseconds. flatMap keeps
        // earlier reads running, so a period shorter than a full read lets results from several
        // ticks interleave.
        return Observable.interval(0L, period, TimeUnit.MILLISECONDS).flatMap {
            getBatteryStatus().toObservable()
        }
    }


    override fun getAgentGender(): Single<Gender> {
        return Single.error(MsdkServiceUnavailableException())
    }

    /**
     * Each apply helper just calls fn on value and returns the result. applyFilterPredicate also
     * casts it, so its fn must return a Boolean.
     */
    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun applyBatteryResponseMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyObservableMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyBatteryStatusMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applySingleMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** DelegatingCallback's Rx filter: the wrapped test. */
        @JvmStatic
        fun applyFilterPredicate(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        /**
         * Bounds each battery read, so one getBatteryStatus spends at most 3000 ms on its two
         * battery reads beyond the device-information fetch.
         */
        @VisibleForTesting
        const val TIMEOUT_MS: Long = 1500L

        // The lambdas of getBatteryStatus, as static calls for the merged holder SelectorLambda.
        @JvmStatic
        fun batteryStatusFromPartner(provider: LorvevelCustomDeviceDataProvider, deviceInfo: DeviceInfo, agentBatteryStatus: BatteryStatus): Single<BatteryStatus> =
            provider.partnerBatteryStatus(deviceInfo, agentBatteryStatus)

        /**
         * An agent single of 80 and a partner single of 60 give BatteryStatus(80, 60) for LEFT and
         * BatteryStatus(60, 80) for any other gender.
         */
        @JvmStatic
        fun mergeBatteryStatuses(deviceInfo: DeviceInfo, agentBatteryStatus: BatteryStatus, partnerBatteryStatus: BatteryStatus): BatteryStatus =
            if (deviceInfo.genderEnum == Gender.LEFT) {
                BatteryStatus(agentBatteryStatus.single, partnerBatteryStatus.single)
            } else {
                BatteryStatus(partnerBatteryStatus.single, agentBatteryStatus.single)
            }
    }
}
