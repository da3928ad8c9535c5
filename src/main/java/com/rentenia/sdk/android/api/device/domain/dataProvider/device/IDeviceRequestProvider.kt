/*
 * Builds transport requests and parses raw reply bytes for device features, generic over the
 * request identifier type carried by IRequest. Most features come in pairs: a request method
 * creates an IRequest, and a matching response method turns the reply ByteArray into a domain
 * entity or a Boolean result. Predicates such as checkIfDeviceNameReceived, isDeviceLocation and
 * isEarbudsStatusNotification take raw data and answer with a Boolean, so callers can test
 * incoming bytes before choosing a parser.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.device

import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.api.device.domain.entity.SysInfo
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest

interface IDeviceRequestProvider<RequestId> {

    @Throws(MsdkException::class)
    fun getAdvertisementDataRequest(): IRequest<RequestId>

    fun getAdvertisementDataResponse(bytes: ByteArray): DeviceName

    @Throws(MsdkException::class)
    fun setAdvertisementNameRequest(name: String): IRequest<RequestId>

    fun setAdvertisementNameResponse(bytes: ByteArray): Boolean

    /**
     * Two overloads pick the UUID request either by a Boolean agent flag or by Gender, and only
     * the Gender overload declares MsdkException.
     */
    fun getDeviceUuidRequest(agent: Boolean): IRequest<RequestId>

    @Throws(MsdkException::class)
    fun getDeviceUuidRequest(gender: Gender): IRequest<RequestId>

    /**
     * Both UUID request overloads share this one parser, which yields a DeviceID whose equality
     * depends on its UUID alone.
     */
    fun getDeviceUuidResponse(bytes: ByteArray): DeviceID

    fun checkIfDeviceNameReceived(data: ByteArray): Boolean

    @Throws(MsdkException::class)
    fun getLocationStateRequest(): IRequest<RequestId>

    fun getLocationStateResponse(bytes: ByteArray): DeviceLocation

    fun isDeviceLocation(data: ByteArray): Boolean

    @Throws(MsdkException::class)
    fun setLocationStateRequest(state: State): IRequest<RequestId>

    fun setLocationStateResponse(bytes: ByteArray): Boolean

    /**
     * Parses a location from raw data without a paired request method, and may raise
     * MsdkException.
     */
    @Throws(MsdkException::class)
    fun getDeviceLocationFromUnsolicited(data: ByteArray): DeviceLocation

    fun getBatteryStatusRequest(): IRequest<RequestId>

    fun getBatteryStatusResponse(data: ByteArray): BatteryStatus

    fun getDeviceInformationRequest(): IRequest<RequestId>

    fun getDeviceInformationResponse(data: ByteArray): DeviceInfo

    fun getSystemInformationRequest(): IRequest<RequestId>

    fun getSystemInformationResponse(data: ByteArray): SysInfo

    @Throws(MsdkException::class)
    fun getEarbudsStatusRequest(): IRequest<RequestId>

    fun getEarbudsStatusResponse(data: ByteArray): EarbudsStatus

    fun isEarbudsStatusNotification(data: ByteArray): Boolean

    /**
     * The only nullable return here, so callers must handle null when no subscribe request is
     * available.
     */
    fun getSubscribeEarbudsStatusRequest(): IRequest<RequestId>?

}
