/*
 * Reads device UUIDs over the RPC transport and shapes them for the device-id interface. Each
 * query pairs a request built by the IDeviceRequestProvider with a function that parses the reply
 * into a DeviceID, and passes both to getData from BaseDataProvider. getDeviceID asks for one id
 * and returns it as text. getDeviceIDList queries the right and left sides in turn and joins their
 * single-item lists.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.deviceId.IDeviceIdDataProvider
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.dataProvider.BaseDataProvider
import com.google.protobuf.GeneratedMessageLite
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

internal class RpcDeviceIdDataProvider @Inject constructor(
    @RPC transport: ITransport<GeneratedMessageLite<*, *>>,
    @param:RPC
    private val deviceRequestProvider: IDeviceRequestProvider<GeneratedMessageLite<*, *>>
) : BaseDataProvider<GeneratedMessageLite<*, *>>(transport), IDeviceIdDataProvider {

    override fun getDeviceID(): Single<String> {
        return getData(
            deviceRequestProvider.getDeviceUuidRequest(true),
            { deviceRequestProvider.getDeviceUuidResponse(it) }
        ).map { toDeviceIdString(it) }
    }

    /**
     * Neither side can make this fail, because deviceId turns errors into an empty list. With
     * right [R] and left [L] the result is [L, R], a failed left gives [R], and two failures give
     * an empty list.
     */
    override fun getDeviceIDList(): Single<List<DeviceID>> {
        val rightDeviceId = deviceId(Gender.RIGHT)
        val leftDeviceId = deviceId(Gender.LEFT)

        // The left id is requested once the right one has arrived
        return rightDeviceId.flatMap { deviceIdList ->
            leftDeviceId.map { deviceIdList2 ->
                combineDeviceIdLists(
                    deviceIdList,
                    deviceIdList2
                )
            }
        }
    }

    /**
     * Runs the default body from IDeviceIdDataProvider rather than any version inherited through
     * BaseDataProvider.
     */
    override fun setDeviceInfo(deviceInfo: DeviceInfo) {
        super<IDeviceIdDataProvider>.setDeviceInfo(deviceInfo)
    }

    /**
     * The second list goes first, so getDeviceIDList, which passes the left list as the second
     * argument, places the left id ahead of the right.
     */
    private fun combineDeviceIdLists(
        firstList: List<DeviceID>,
        secondList: List<DeviceID>
    ) = secondList.plus(firstList)

    /**
     * doOnError sits before onErrorReturnItem so the failure is logged while it still exists.
     * After that step this Single never signals an error.
     */
    private fun deviceId(side: Gender): Single<List<DeviceID>> {
        return getData(
            deviceRequestProvider.getDeviceUuidRequest(side),
            { deviceRequestProvider.getDeviceUuidResponse(it) }
        ).map { toDeviceIdList(it) }
            .doOnError { e -> onDeviceIdError(side, e) }
            .onErrorReturnItem(emptyList())
    }

    private fun onDeviceIdError(side: Gender, e: Throwable) {
        SdkLog.e(MsdkException("Error occurred when fetching device id for gender $side", e))
    }

    companion object {
        // The Rx consumer RpcDeviceDataConsumer hands its value to the wrapped step.
        @JvmStatic
        fun `dispatchRequest$lambda$0`(fn: (Any?) -> Any?, value: Any?) {
            fn(value)
        }

        // The Rx adapter RpcDeviceDataMapper hands its value to the wrapped step.
        @JvmStatic
        fun `get$lambda$1`(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        // The Rx adapter DelegatingCallback (lorvevel) hands its value to the wrapped step.
        @JvmStatic
        fun invokeDeviceIdMapper(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun toDeviceIdString(deviceId: DeviceID): String {
            return deviceId.id.toString()
        }

        /**
         * Wraps one id in a list so the results for each side can be joined with plain list
         * concatenation.
         */
        @JvmStatic
        fun toDeviceIdList(deviceId: DeviceID): List<DeviceID> {
            return listOf(deviceId)
        }
    }
}
