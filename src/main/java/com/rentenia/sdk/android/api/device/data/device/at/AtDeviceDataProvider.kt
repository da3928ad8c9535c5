/*
 * Reads and writes device data over a byte-array transport marked @AT. Each method gets request
 * bytes and a parser or filter from the injected request provider, then hands them to the base
 * class's getData, setData, getRawData or observeDataWithFilter helpers. One-shot reads return
 * Single, writes return Completable, and notification streams return Observable. Call state, agent
 * gender and partner checks are not available here and fail with MsdkServiceUnavailableException.
 * The class keeps no state of its own beyond the injected transport and request provider.
 */
package com.rentenia.sdk.android.api.device.data.device.at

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
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

/**
 * Transport layer component that is responsible for setting and retrieving device status data
 * such as its information, status and advertisement name.
 */
internal class AtDeviceDataProvider @Inject constructor(
    @AT transport: ITransport<ByteArray>, @AT private val requestProvider: IDeviceRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), IDeviceDataProvider {

    /**
     * Only logs; there are no subscriptions or caches here to release.
     */
    override fun clear() {
        SdkLog.d("AT Device provider cleared")
    }

    /**
     * Sends the subscribe request, then keeps only incoming packets that the provider's
     * notification check accepts and parses each into an EarbudsStatus.
     */
    override fun observeEarbudsStatus(): p_2<EarbudsStatus> {
        return observeDataWithFilter(
            requestProvider.getSubscribeEarbudsStatusRequest(),
            requestProvider::getEarbudsStatusResponse,
            requestProvider::isEarbudsStatusNotification
        )
    }

    /**
     * Not supported on this transport, so the stream fails as soon as it is subscribed.
     */
    override fun observeCallState(): p_2<ByteArray> {
        return p_2.error(MsdkServiceUnavailableException())
    }

    override fun getAgentGender(): C_2<Gender> {
        return C_2.error(MsdkServiceUnavailableException())
    }

    /**
     * Unlike the stream methods above, this throws directly at call time instead of returning a
     * failing stream.
     */
    override fun isPartnerExisting(): Boolean {
        throw MsdkServiceUnavailableException()
    }

    /**
     * firstOrError takes the first packet that passes the name check, and only that packet is
     * parsed into a DeviceName.
     */
    override fun getDeviceName(): C_2<DeviceName> {
        return getRawData(requestProvider.getAdvertisementDataRequest()).flatMapObservable { bytes: ByteArray ->
                // When the first response carries no name yet, wait for the notification that does
                if (requestProvider.checkIfDeviceNameReceived(bytes)) {
                    p_2.just(bytes)
                } else {
                    // The null request means nothing new is sent; the code waits for later packets
                    // and passes them through unchanged until one contains the name.
                    observeDataWithFilter(null, { it }, requestProvider::checkIfDeviceNameReceived)
                }
            }.firstOrError()
            .map(requestProvider::getAdvertisementDataResponse)
    }

    override fun setDeviceName(name : String): b_2 {
        // The empty check runs before any request bytes are built, so no transport traffic happens
        // for an empty name; a name of only spaces still passes.
        return if (name.isEmpty()) {
            b_2.error(Exception("Name value shouldn't be empty"))
        } else {
            setData(requestProvider.setAdvertisementNameRequest(name), requestProvider::setAdvertisementNameResponse)
        }
    }

    override fun getBatteryStatus(): C_2<BatteryStatus> {
        return getData(requestProvider.getBatteryStatusRequest(), requestProvider::getBatteryStatusResponse)
    }

    override fun getDeviceInfo(): C_2<DeviceInfo> {
        return getData(requestProvider.getDeviceInformationRequest(), requestProvider::getDeviceInformationResponse)
    }

    override fun getDeviceLocationState(): C_2<DeviceLocation> {
        return getData(requestProvider.getLocationStateRequest(), requestProvider::getLocationStateResponse)
    }

    override fun setDeviceLocationState(state: State): b_2 {
        return setData(requestProvider.setLocationStateRequest(state), requestProvider::setLocationStateResponse)
    }

    /**
     * The interval is in milliseconds and fires first at 0, so with 1000 reads run at 0, 1000 and
     * 2000 ms, plus one extra read on each earbuds-status notification.
     */
    override fun observeBatteryStatus(interval: Long): p_2<BatteryStatus> {
        return p_2.merge(
            p_2.interval(0,interval,TimeUnit.MILLISECONDS),
            observeEarbudsStatus())
            .switchMap {
            // switchMap drops a read that is still in flight when a newer tick or notification
            // arrives, so only the latest result is emitted.
            getBatteryStatus()
                .toObservable()
        }
    }

    override fun observeDeviceLocationStateChanges(): p_2<DeviceLocation> {
        // Sends nothing; it only listens for packets that pass isDeviceLocation and parses them
        // with the same parser used for the one-shot read.
        return observeDataWithFilter(null, requestProvider::getLocationStateResponse, requestProvider::isDeviceLocation)
    }


    /**
     * These static helpers add no logic: they either apply the given function to the value or
     * return the bytes unchanged.
     */
    companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun applyDeviceNameFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Same as applyDeviceNameFunction: it calls fn on value and returns the result.
         */
        @JvmStatic
        fun applyBatteryFunction(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** The incoming bytes unchanged, as getDeviceName's name filter takes them. */
        @JvmStatic
        fun passThroughBytes(bytes: ByteArray): ByteArray = bytes
    }
}
