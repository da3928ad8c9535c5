/*
 * Reads device ids over the RACE transport, using the CUSTOMRACE request provider. getDeviceID
 * fetches one id and returns its id field as a String. getDeviceIDList fetches the id for request
 * flag true and then the id for flag false, returning a list of one or two entries. The companion
 * object holds static helpers that either apply a given function to a value or build the same
 * string and list as the instance methods.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2

class LorvevelDeviceIdDataProvider @Inject constructor(
        @RACE transport: ITransport<ByteArray>,
        @CUSTOMRACE private val deviceRequestProvider: IDeviceRequestProvider<ByteArray>
) : BaseDataProvider<ByteArray>(transport), IDeviceIdDataProvider {

    /**
     * Calls the IDeviceIdDataProvider default body explicitly by naming that supertype.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        super<IDeviceIdDataProvider>.setDeviceInfo(deviceInfo)
    }

    /**
     * Sends the same request as the first step of getDeviceIDList, so the result equals the first
     * list entry's id as text. Each call sends a new request, and any transport or parse error
     * reaches the subscriber.
     */
    override fun getDeviceID(): C_2<String> {
        return getData(
                deviceRequestProvider.getDeviceUuidRequest(true),
                deviceRequestProvider::getDeviceUuidResponse
        ).map { id -> id.id.toString() }
    }

    /**
     * Only the second request is recovered. If the first request fails, the whole Single fails. If
     * the first succeeds and the second errors, the result is the one-element list
     * [agentDeviceId].
     */
    override fun getDeviceIDList(): C_2<List<DeviceID>> {
        return getData(
                deviceRequestProvider.getDeviceUuidRequest(true),
                deviceRequestProvider::getDeviceUuidResponse
        ).flatMap { agentDeviceId ->
            // Falls back to the agent alone when the partner id cannot be read
            getData(
                    deviceRequestProvider.getDeviceUuidRequest(false),
                    deviceRequestProvider::getDeviceUuidResponse
            ).map { partnerDeviceId ->
                listOf(agentDeviceId, partnerDeviceId)
            }.onErrorResumeWith(
                    C_2.just(
                        listOf(agentDeviceId)
                    )
            )
        }
    }

    /**
     * Internal, so these helpers are visible only within this module.
     */
    internal companion object {
        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun mapToObservable(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapToList(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapToString(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Performs the same conversion as the map step in getDeviceID.
         */
        @JvmStatic
        fun toIdString(id: DeviceID): String = id.id.toString()

        /**
         * The agent id first, then the partner id, as getDeviceIDList builds the list.
         */
        @JvmStatic
        fun listOfDeviceIds(agentDeviceId: DeviceID, partnerDeviceId: DeviceID): List<DeviceID> =
            listOf(agentDeviceId, partnerDeviceId)
    }
}
