/*
 * Serves device data over an RPC transport by pairing each request from the request providers with
 * its matching response parser, then passing both to the base provider's getData, setData and
 * observe helpers. Device info is assembled in up to three reads: the agent's own info, the
 * partner earbud's info when the agent's gender is not OTHER, and system information. System
 * information is cached in cachedSysInfo after the first success until clear runs. Battery status
 * is polled on a timer and also re-read on every earbuds status notification. Location, call
 * state, gender and partner queries report MsdkServiceUnavailableException, and the companion
 * object exposes the device info and battery steps as static functions that take the provider
 * explicitly.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceInfoRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.CallState
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.api.device.domain.entity.SysInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RpcDeviceDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @RPC private val requestProvider: IDeviceRequestProvider<GeneratedMessageLite<*, *>>,
    private val requestInfoProvider: IDeviceInfoRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IDeviceDataProvider {

    /**
     * Chains three steps. Partner and system info failures are swallowed, so only a failure of the
     * first agent read reaches the subscriber.
     */
    override fun getDeviceInfo(): Single<DeviceInfo> {
        return getData(
            requestProvider.getDeviceInformationRequest(),
            requestProvider::getDeviceInformationResponse
        ).flatMap { agentDeviceInfo: DeviceInfo ->
            if (agentDeviceInfo.genderEnum == Gender.OTHER) {
                // Gender.OTHER leaves no partner to ask, so the partner read is skipped and the
                // agent info goes straight on to the system info step.
                Single.just(agentDeviceInfo)
            } else {
                fetchOppositeDeviceInfo(agentDeviceInfo)
            }
        }
            .flatMap { deviceInfo: DeviceInfo -> getSystemInformationOrCached(deviceInfo) }
    }

    // Adds the partner earbud's serial number; on failure the agent info is returned unchanged.
    private fun fetchOppositeDeviceInfo(info: DeviceInfo): Single<DeviceInfo> {
        // Example: an agent gender of 1 makes the request with LEFT's number, 2 with RIGHT's, and
        // anything else with UNSPECIFIED.
        val oppositeGender: BosGenderRpcTypes.Gender = getOppositeGender(info.gender)
        SdkLog.d("Fetched device info for ${info.genderEnum}, fetching now for $oppositeGender")
        // The request comes from requestInfoProvider, which takes a gender number. The reply is
        // parsed by the same parser as the agent read, so the partner's own serial arrives in its
        // snAgent field.
        return getData(
            requestInfoProvider.getDeviceInformationRequest(oppositeGender.number),
            requestProvider::getDeviceInformationResponse
        ).map { partnerDeviceInfo: DeviceInfo ->
            info.copy(snPartner = partnerDeviceInfo.snAgent)
        }
            .doOnError { e -> SdkLog.e(e) }
            .onErrorResumeWith(Single.just(info))
    }

    /**
     * Writes chip and revision into the passed info object itself, not into a copy.
     */
    private fun getSystemInformationOrCached(info: DeviceInfo): Single<DeviceInfo> {
        val cached: SysInfo? = cachedSysInfo
        if (cached != null) {
            info.chip = cached.soc
            info.revision = cached.bosrev
            return Single.just(info)
        }
        // retry(1) resubscribes once, so system info is requested at most twice. If both attempts
        // fail, the info goes on without chip and revision and nothing is cached, so the next call
        // asks again.
        return getData(
            requestProvider.getSystemInformationRequest(),
            requestProvider::getSystemInformationResponse
        ).toObservable()
            .retry(1)
            .singleOrError()
            .map { sysInfo: SysInfo -> applySystemInfo(this, info, sysInfo) }
            .doOnError { e -> SdkLog.e(e) }
            .onErrorResumeWith(Single.just(info))
    }

    /**
     * Uses the filtering helper, so only replies that checkIfDeviceNameReceived accepts yield the
     * name.
     */
    @Throws(MsdkException::class)
    override fun getDeviceName(): Single<DeviceName> =
        getDataWithFilter(
            requestProvider.getAdvertisementDataRequest(),
            requestProvider::getAdvertisementDataResponse,
            requestProvider::checkIfDeviceNameReceived
        )

    @Throws(MsdkException::class)
    override fun setDeviceName(name: String): Completable {
        // Only the empty string is refused, and the refusal arrives as a Completable error without
        // anything being sent. A name made of spaces is still sent.
        return if (name.isEmpty()) {
            Completable.error(Exception("Name value shouldn't be empty"))
        } else {
            setData(
                requestProvider.setAdvertisementNameRequest(name),
                requestProvider::setAdvertisementNameResponse
            )
        }
    }

    /**
     * Not served over this transport, so callers receive the error when they subscribe.
     */
    override fun getAgentGender(): Single<Gender> =
        Single.error(MsdkServiceUnavailableException())

    override fun getDeviceLocationState(): Single<DeviceLocation> {
        return Single.error(MsdkServiceUnavailableException())
    }

    override fun setDeviceLocationState(state: State): Completable {
        return Completable.error(MsdkServiceUnavailableException())
    }

    /**
     * Example with period 5000: reads start at 0, 5000 and 10000 ms and after every earbuds
     * notification. switchMap drops a read still in flight when the next trigger arrives, so only
     * the newest result is emitted.
     */
    override fun observeBatteryStatus(period: Long): Observable<BatteryStatus> {
        return Observable.merge(
            Observable.interval(0, period, TimeUnit.MILLISECONDS),
            observeEarbudsStatus()
        )
            .switchMap { _ ->
                getBatteryStatus().toObservable()
            }
    }

    override fun getBatteryStatus(): Single<BatteryStatus> {
        return getData(
            requestProvider.getBatteryStatusRequest(),
            requestProvider::getBatteryStatusResponse
        )
    }

    /**
     * Sends the subscribe request and passes on only the messages that isEarbudsStatusNotification
     * accepts.
     */
    override fun observeEarbudsStatus(): Observable<EarbudsStatus> =
        observeDataWithFilter(
            requestProvider.getSubscribeEarbudsStatusRequest(),
            requestProvider::getEarbudsStatusResponse,
            requestProvider::isEarbudsStatusNotification
        )

    override fun observeCallState(): Observable<CallState> =
        Observable.error(MsdkServiceUnavailableException())

    override fun observeDeviceLocationStateChanges(): Observable<DeviceLocation> =
        Observable.error(MsdkServiceUnavailableException())

    /**
     * Unlike the other unsupported members, this throws at the call itself rather than through a
     * stream.
     */
    override fun isPartnerExisting(): Boolean {
        throw MsdkServiceUnavailableException()
    }

    override fun clear() {
        SdkLog.d("RPC device data provider cleared")
        // Dropping the cache makes the next getDeviceInfo query system information again.
        cachedSysInfo = null
    }

    /**
     * Takes the raw gender number from DeviceInfo.gender.
     */
    private fun getOppositeGender(gender: Int): BosGenderRpcTypes.Gender {
        return when (gender) {
            1 -> BosGenderRpcTypes.Gender.LEFT
            2 -> BosGenderRpcTypes.Gender.RIGHT
            else -> BosGenderRpcTypes.Gender.UNSPECIFIED
        }
    }

    /**
     * Filled only by applySystemInfo and emptied only by clear.
     */
    private var cachedSysInfo: SysInfo? = null

    /**
     * The steps of getDeviceInfo and observeBatteryStatus as static functions, for callers that
     * pick one by kind (see RpcDeviceDataFunction).
     */
    internal companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `consumeOppositeInfo$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun applyDeviceInfoMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Each of these apply functions returns the given function's result for the value, with
         * nothing added.
         */
        @JvmStatic
        fun applyFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyStatusMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applyBatteryMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun applySysInfoMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The map of getSystemInformationOrCached: caches the system info and copies it into info. */
        @JvmStatic
        fun applySystemInfo(provider: RpcDeviceDataProvider, info: DeviceInfo, sysInfo: SysInfo): DeviceInfo {
            // Caches before copying, so later getDeviceInfo calls skip the system information
            // request.
            provider.cachedSysInfo = sysInfo
            info.chip = sysInfo.soc
            info.revision = sysInfo.bosrev
            return info
        }

        /** The error logging of querySystemInformation and resolveDeviceInfo's partner read. */
        @JvmStatic
        fun handleSystemInfoError(e: Throwable) = SdkLog.e(e)

        /**
         * Only logs; the caller decides what to emit after the error.
         */
        @JvmStatic
        fun handleFetchError(e: Throwable) = SdkLog.e(e)

        /** The error consumer hands each error on to its function. */
        @JvmStatic
        fun consume(handler: (Any?) -> Any?, value: Any?) {
            handler.invoke(value)
        }

        /**
         * The trigger value is ignored, so every trigger leads to a fresh battery read.
         */
        @JvmStatic
        fun `batteryStatusStream$lambda$2`(provider: RpcDeviceDataProvider, trigger: Any): Observable<BatteryStatus> =
            provider.getBatteryStatus().toObservable()

        /**
         * Same branch as the first flatMap of getDeviceInfo.
         */
        @JvmStatic
        fun `resolveDeviceInfo$lambda$1`(provider: RpcDeviceDataProvider, agentDeviceInfo: DeviceInfo): Single<DeviceInfo> =
            if (agentDeviceInfo.genderEnum == Gender.OTHER) {
                Single.just(agentDeviceInfo)
            } else {
                provider.fetchOppositeDeviceInfo(agentDeviceInfo)
            }

        /**
         * Same step as the last flatMap of getDeviceInfo.
         */
        @JvmStatic
        fun `querySystemInformation$lambda$0`(provider: RpcDeviceDataProvider, deviceInfo: DeviceInfo): Single<DeviceInfo> =
            provider.getSystemInformationOrCached(deviceInfo)
    }
}
