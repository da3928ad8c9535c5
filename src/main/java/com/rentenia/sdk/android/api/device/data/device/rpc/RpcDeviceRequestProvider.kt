/*
 * Builds RPC requests for device queries and parses the RPC reply bytes into domain entities. Each
 * request pairs a protobuf message with a service name and a method name. Each response method
 * parses the protobuf message that matches its request and copies or maps its fields into a domain
 * type. A caller sends a request from here over a transport, then passes the returned bytes to the
 * matching response method. Location operations throw MsdkServiceUnavailableException instead of
 * building or reading messages.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceInfoRequestProvider
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider
import com.rentenia.sdk.android.api.device.domain.entity.BatteryStatus
import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.api.device.domain.entity.EarbudsStatus
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.api.device.domain.entity.State
import com.rentenia.sdk.android.api.device.domain.entity.SysInfo
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosBluetooth
import com.rentenia.sdk.android.protobuf.BosDeviceInfoRpc
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.rpc.BaseRpcProvider
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite

import java.nio.ByteBuffer
import java.util.UUID

import javax.inject.Inject

internal class RpcDeviceRequestProvider @Inject constructor(
    private val domainRpcGenderMapper: Mapper<BosGenderRpcTypes.Gender, Gender>
) : BaseRpcProvider(),
    IDeviceRequestProvider<GeneratedMessageLite<*, *>>,
    IDeviceInfoRequestProvider<GeneratedMessageLite<*, *>> {

    /**
     * The agent flag is not read, so the message always carries UNSPECIFIED gender and asks the
     * same "dev_info" method as the other device info requests.
     */
    override fun getDeviceUuidRequest(agent: Boolean): IRequest<GeneratedMessageLite<*, *>> = RpcRequest(
        BosDeviceInfoRpc.DevInfoRequest.newBuilder()
            .setGender(BosGenderRpcTypes.Gender.UNSPECIFIED)
            .build(),
        "bos.device.device",
        "dev_info"
    )

    /**
     * The body comes from the base class helper, keyed by the same "devicename_get" method name
     * that is also sent as the RPC method.
     */
    override fun getAdvertisementDataRequest() = RpcRequest(
        generateDefaultRequest(
            "bluetooth",
            "devicename_get"
        ),
        "bos.bluetooth.bluetooth",
        "devicename_get"
    )

    override fun getBatteryStatusRequest() =
        RpcRequest(generateDefaultRequest("device", "batt_info"), "bos.device.device", "batt_info")

    override fun getSystemInformationRequest() =
        RpcRequest(generateDefaultRequest("device", "sys_info"), "bos.device.device", "sys_info")

    /**
     * The name is put into the message as given; nothing here checks its length or content.
     */
    override fun setAdvertisementNameRequest(name: String): RpcRequest =
        RpcRequest(
            BosBluetooth.AdvNameRequest.newBuilder()
                .setName(name)
                .build(),
            "bos.bluetooth.bluetooth",
            "devicename_set"
        )

    override fun getDeviceInformationRequest() = getDeviceInfoRequest(null)

    override fun getDeviceInformationRequest(gender: Int): RpcRequest = getDeviceInfoRequest(gender)

    /**
     * Only LEFT and RIGHT have direct protobuf counterparts, so OTHER or any other domain value is
     * sent as UNSPECIFIED.
     */
    override fun getDeviceUuidRequest(gender: Gender): IRequest<GeneratedMessageLite<*, *>> {
        val rpcGender: BosGenderRpcTypes.Gender = when (gender) {
            Gender.LEFT -> BosGenderRpcTypes.Gender.LEFT
            Gender.RIGHT -> BosGenderRpcTypes.Gender.RIGHT
            else -> BosGenderRpcTypes.Gender.UNSPECIFIED
        }

        return RpcRequest(
            BosDeviceInfoRpc.DevInfoRequest.newBuilder()
                .setGender(rpcGender)
                .build(),
            "bos.device.device",
            "dev_info"
        )
    }

    /**
     * Both getDeviceInformationRequest overloads end here, and the no-argument one passes null so
     * that it asks with UNSPECIFIED gender.
     */
    private fun getDeviceInfoRequest(gender: Int?): RpcRequest =
        RpcRequest(
            BosDeviceInfoRpc.DevInfoRequest.newBuilder()
                .setGender(getGender(gender))
                .build(),
            "bos.device.device",
            "dev_info"
        )

    // Unknown or missing gender numbers fall back to UNSPECIFIED
    private fun getGender(gender: Int?): BosGenderRpcTypes.Gender {
        return gender?.let {
            BosGenderRpcTypes.Gender.forNumber(it)
        } ?: BosGenderRpcTypes.Gender.UNSPECIFIED
    }

    /**
     * One "mode_info" method serves both the one-shot earbud status query (false) and the
     * subscription (true). Replies are read by getEarbudsStatusResponse and recognised by
     * isEarbudsStatusNotification.
     */
    private fun getModeInfoSubscriptionRequest(subscribe: Boolean): IRequest<GeneratedMessageLite<*, *>> {
        val request: BosDeviceInfoRpc.ModeInfoRequest = BosDeviceInfoRpc.ModeInfoRequest.newBuilder()
            .setSubscribe(subscribe).build()
        return RpcRequest(request, "bos.device.device", "mode_info")
    }

    /**
     * Always reports a name as received, whatever the bytes hold.
     */
    override fun checkIfDeviceNameReceived(data: ByteArray) = true

    /**
     * A non-empty cachedName wins over name. For example, cachedName "" and name "Buds" give
     * DeviceName("Buds"). Protobuf string fields default to empty rather than null, so the check
     * only needs isNotEmpty.
     */
    override fun getAdvertisementDataResponse(bytes: ByteArray) =
        BosBluetooth.AdvNameResponse.parseFrom(bytes).let {
            it.cachedName.let { cachedName ->
                DeviceName(
                    if (cachedName.isNotEmpty()) cachedName else it.name
                )
            }
        }

    /**
     * Each side takes the level of the first entry with that gender, so duplicates after it are
     * ignored. A side with no entry gets -1. For example, a list holding only LEFT at 80 gives
     * BatteryStatus(80, -1, -1).
     */
    override fun getBatteryStatusResponse(data: ByteArray) = BosDeviceInfoRpc.BattInfoResponse.parseFrom(data).let {
        BatteryStatus(
            it.battinfoList.find { batteryInfo -> batteryInfo.gender == BosGenderRpcTypes.Gender.LEFT }?.level
                ?: -1,
            it.battinfoList.find { batteryInfo -> batteryInfo.gender == BosGenderRpcTypes.Gender.RIGHT }?.level
                ?: -1,
            it.battinfoList.find { batteryInfo ->
                batteryInfo.gender == BosGenderRpcTypes.Gender.UNSPECIFIED
            }?.level
                ?: -1
        )
    }

    /**
     * revision and snPartner are always left empty here. Gender is kept twice, as the raw enum number
     * and as the mapped domain value.
     */
    override fun getDeviceInformationResponse(data: ByteArray): DeviceInfo = BosDeviceInfoRpc.DevInfoResponse.parseFrom(data).let {
        DeviceInfo(
            type = it.type,
            gender = it.gender.number,
            manufacturer = it.manufacturer,
            model = it.model,
            softwareVersion = it.sdkver,
            firmwareVersion = it.fwver,
            hardwareVersion = it.hwver,
            revision = "",
            snAgent = it.sn,
            snPartner = "",
            mn = it.modelNumber,
            genderEnum = domainRpcGenderMapper.map(it.gender)
        )
    }

    /**
     * RPC devices do not offer location, so every location call throws and does not return a
     * value.
     */
    @Throws(MsdkServiceUnavailableException::class)
    override fun getDeviceLocationFromUnsolicited(data: ByteArray): DeviceLocation =
        throw MsdkServiceUnavailableException()

    /**
     * The device id bytes are copied into an array before the size check. Any length other than 16
     * makes require throw IllegalArgumentException, after gender has already been mapped.
     */
    override fun getDeviceUuidResponse(bytes: ByteArray): DeviceID = BosDeviceInfoRpc.DevInfoResponse.parseFrom(bytes).let {
        val uuidBytes = it.did.toList().toTypedArray().toByteArray()
        // Anything other than LEFT or RIGHT, including UNSPECIFIED, maps to OTHER.
        val gender: Gender = when (it.gender) {
            BosGenderRpcTypes.Gender.LEFT -> Gender.LEFT
            BosGenderRpcTypes.Gender.RIGHT -> Gender.RIGHT
            else -> Gender.OTHER
        }
        require(uuidBytes.size == 16) { "UUID must be exactly 16 bytes" }

        // ByteBuffer reads big-endian by default, so bytes 0 to 7 become the most significant half
        // of the UUID and bytes 8 to 15 the least significant half.
        ByteBuffer.wrap(uuidBytes).let { buffer ->
            val msb: Long = buffer.long
            val lsb: Long = buffer.long
            DeviceID(gender, UUID(msb, lsb))
        }
    }

    override fun getEarbudsStatusRequest(): IRequest<GeneratedMessageLite<*, *>> = getModeInfoSubscriptionRequest(false)

    /**
     * Any exception while parsing gives UNKNOWN rather than an error. Any mode other than single
     * or pair, such as MODE_UNSPECIFIED, also gives UNKNOWN.
     */
    private fun RpcDeviceRequestProvider.getNewSpecEarbudStatusResponse(data: ByteArray):EarbudsStatus =

         try {
            BosDeviceInfoRpc.ModeInfoResponse.parseFrom(data).let {
                when(it.mode){
                   BosDeviceInfoRpc.SystemMode.MODE_SINGLE -> EarbudsStatus.SINGLE
                   BosDeviceInfoRpc.SystemMode.MODE_PAIR -> EarbudsStatus.PAIR
                    else -> EarbudsStatus.UNKNOWN
                }
            }
        }catch (ex : Exception){
            EarbudsStatus.UNKNOWN
        }

    override fun getEarbudsStatusResponse(data: ByteArray): EarbudsStatus {
        return getNewSpecEarbudStatusResponse(data)
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getLocationStateRequest(): IRequest<GeneratedMessageLite<*, *>> =
        throw MsdkServiceUnavailableException()

    override fun getLocationStateResponse(bytes: ByteArray): DeviceLocation =
        throw MsdkServiceUnavailableException()

    override fun getSubscribeEarbudsStatusRequest(): IRequest<GeneratedMessageLite<*, *>> = getModeInfoSubscriptionRequest(true)

    /**
     * Copies the three version and chip fields as they are, with no mapping.
     */
    override fun getSystemInformationResponse(data: ByteArray) = BosDeviceInfoRpc.SysInfoResponse.parseFrom(data).let {
        SysInfo(
            bosver = it.bosver,
            bosrev = it.bosrev,
            soc = it.soc
        )
    }

    override fun isDeviceLocation(data: ByteArray): Boolean =
        throw MsdkServiceUnavailableException()


    /**
     * Bytes count as an earbud status notification only if they parse and carry a set mode. Empty
     * bytes parse to the default message, whose mode is MODE_UNSPECIFIED, so they give false.
     * Bytes that fail to parse give false too.
     */
    private fun RpcDeviceRequestProvider.isNewSpecEarbudStatusNotification(data: ByteArray): Boolean =

        try {
             BosDeviceInfoRpc.ModeInfoResponse.parseFrom(data).mode != BosDeviceInfoRpc.SystemMode.MODE_UNSPECIFIED
        }catch (ex : Exception){
            false
        }

    override fun isEarbudsStatusNotification(data: ByteArray): Boolean {
       return  isNewSpecEarbudStatusNotification(data)
    }


    /**
     * The check is delegated to the base class, with the operation name passed in.
     */
    override fun setAdvertisementNameResponse(bytes: ByteArray) =
        validateResponse(bytes, "setAdvertisementName")

    @Throws(MsdkServiceUnavailableException::class)
    override fun setLocationStateRequest(state: State): IRequest<GeneratedMessageLite<*, *>> =
        throw MsdkServiceUnavailableException()

    override fun setLocationStateResponse(bytes: ByteArray): Boolean =
        throw MsdkServiceUnavailableException()
}
