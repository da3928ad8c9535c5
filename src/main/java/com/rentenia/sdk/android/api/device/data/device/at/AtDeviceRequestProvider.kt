package com.rentenia.sdk.android.api.device.data.device.at

import com.rentenia.sdk.android.api.device.data.extension.toDevInfo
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
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.at.BaseAtProvider
import com.rentenia.sdk.android.transport.bytearray.ByteArrayRequest
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

internal class AtDeviceRequestProvider @Inject constructor() : BaseAtProvider(), IDeviceRequestProvider<ByteArray> {

    companion object {
        private const val unknown = "unknown"
        private const val single = "single"
        private const val pair = "pair"

        /** The parsers of the response lines, as the requests below hand them to handleResponse. */
        @JvmStatic
        fun parseDeviceInfo(lines: List<String>): DeviceInfo = lines.subList(1, lines.size - 2).toDevInfo()

        @JvmStatic
        fun parseDeviceName(lines: List<String>): DeviceName = DeviceName(lines[0])

        @JvmStatic
        fun parseDeviceId(lines: List<String>): DeviceID = DeviceID(Gender.OTHER, UUID.fromString(lines[0].split(",")[1]))
        /** The success check of the set reply above, read from the raw bytes (see SelectorLambda). */
        @JvmStatic
        fun isAdvertisementNameSet(provider: AtDeviceRequestProvider, bytes: ByteArray, lines: List<String>): Boolean = provider.isSuccess(bytes)
    }

    override fun getDeviceUuidRequest(agent: Boolean): IRequest<ByteArray> {
        return if (agent) getRequest("AT.IDAM=did") else getRequest("AT.IDAM=peer_did")
    }

    override fun getAdvertisementDataRequest() =
        ByteArrayRequest(addTermination("AT.BLUETOOTH=advcachedname").toByteArray())

    override fun getBatteryStatusRequest() =
        ByteArrayRequest(addTermination("AT.SYSINFO=battery").toByteArray())

    override fun getDeviceInformationRequest() =
        ByteArrayRequest(addTermination("AT.DEVINFO?").toByteArray())

    override fun getSystemInformationRequest(): ByteArrayRequest {
        throw MsdkServiceUnavailableException()
    }

    override fun setAdvertisementNameRequest(name: String) =
        ByteArrayRequest(addTermination("AT.BLUETOOTH=advcustomname,$name").toByteArray())

    @Throws(MsdkException::class)
    override fun getDeviceUuidRequest(gender: Gender): IRequest<ByteArray> {
        throw MsdkException("Method not implemented yet")
    }

    override fun checkIfDeviceNameReceived(data: ByteArray): Boolean {
        val buffer = String(data)
        return !listOf(
            ".DEVINFO", "+SYSTEM_MODE", ".SYSTEM", ".EAUDIO",
            ".MODE", ".BLUETOOTH", ".FEATURE", ".LICENSE", ".SYSINFO", ".LOCATION", ".UIAUDIO", ".UICRYPTO",
            ".FACTORY_RESET", ".FACTORY_RESET", ".UIVOICE", ".STREAM", ".UIGESTURE",
            ".STORAGE", ".TIME", ".UILANGUAGE", ".REMOTE", ".LOG", ".DIRAC", ".MIMI"
        ).any { buffer.contains(it) }
    }

    override fun getAdvertisementDataResponse(bytes: ByteArray) = handleResponse(
        bytes, DeviceName(""), { DeviceName(it[0]) }, "Cannot retrieve advertisement data"
    )

    override fun getBatteryStatusResponse(data: ByteArray) = handleResponse(
        data,
        BatteryStatus(),
        { lines -> lines.map() },
        "Cannot get Battery Level",
    )

    override fun getDeviceInformationResponse(data: ByteArray) = handleResponse(
        data,
        DeviceInfo(),
        { lines -> lines.subList(1, lines.size - 2).toDevInfo() },
        "Device information is not available",
    )

    override fun getDeviceLocationFromUnsolicited(data: ByteArray): DeviceLocation {
        val stringParameterResponse = getStringParameterResponse(data)
            .split(":")[1]
            .split("\r\n")[0]
            .replace("\r\n", "")

        return if (stringParameterResponse == DeviceLocation.IN_EAR.unsolicitedNotification) {
            DeviceLocation.IN_EAR
        } else if (stringParameterResponse == DeviceLocation.OUTSIDE.unsolicitedNotification) {
            DeviceLocation.OUTSIDE
        } else if (stringParameterResponse == DeviceLocation.IN_CHARGER.unsolicitedNotification) {
            DeviceLocation.IN_CHARGER
        } else if (stringParameterResponse == DeviceLocation.OFF.unsolicitedNotification) {
            DeviceLocation.OFF
        } else {
            DeviceLocation.OFF
        }
    }

    override fun getDeviceUuidResponse(bytes: ByteArray) = handleResponse(
        bytes, DeviceID(Gender.OTHER, UUID.randomUUID()),
        {
            DeviceID(
                Gender.OTHER, UUID.fromString(
                    it[0].split(",")[1]
                )
            )
        }, "Cannot get device id"
    )

    @Throws(MsdkServiceUnavailableException::class)
    override fun getEarbudsStatusRequest(): IRequest<ByteArray> {
        throw MsdkServiceUnavailableException()
    }

    private val supportedEarbudsNotifications: List<String>
        get() = listOf(unknown, single, pair)
            .map { "+SYSTEM_MODE:$it" }

    override fun getEarbudsStatusResponse(data: ByteArray): EarbudsStatus {
        val stringParameterResponse = getStringParameterResponse(data)
            .split(":")[1]
            .split("\r\n")[0]

        return when (stringParameterResponse) {
            single -> EarbudsStatus.SINGLE
            unknown -> EarbudsStatus.UNKNOWN
            pair -> EarbudsStatus.PAIR
            else -> throw ApiException("The earbuds status $stringParameterResponse is not supported")
        }
    }

    override fun getLocationStateRequest() = getRequest("AT.LOCATION?")

    override fun getLocationStateResponse(bytes: ByteArray) =
        handleResponse(bytes, DeviceLocation.OFF,
            { it[0].parseLocationState() }, "Cannot get location state")

    override fun getSubscribeEarbudsStatusRequest(): IRequest<ByteArray>? = null

    override fun getSystemInformationResponse(data: ByteArray): SysInfo {
        throw MsdkServiceUnavailableException()
    }

    private fun String.parseLocationState(): DeviceLocation {
        val stringParameterResponse = split(":")[1].split(",")[0]
        return DeviceLocation
            .values()
            .firstOrNull {
                it.firmwareName.lowercase(Locale.US) == stringParameterResponse
            } ?: DeviceLocation.OFF
    }

    override fun isDeviceLocation(data: ByteArray) =
        getStringParameterResponse(data).contains(".LOCATION")

    override fun isEarbudsStatusNotification(data: ByteArray): Boolean {
        val stringParameterResponse = getStringParameterResponse(data)
        return supportedEarbudsNotifications.any { stringParameterResponse.contains(it) }
    }

    override fun setAdvertisementNameResponse(bytes: ByteArray) = handleResponse(
        bytes,
        false, { isSuccess(bytes) }, "Cannot change advertisement name"
    )

    override fun setLocationStateRequest(state: State) =
        getRequest(String.format("AT.LOCATION=%s", state.name.lowercase(Locale.US)))

    override fun setLocationStateResponse(bytes: ByteArray) = isSuccess(bytes, "Cannot update location state")

    // Single earbud level falls back to the local one when no "single:" entry is present.
    private fun List<String>.map() = (
        this[0]
            .substring(this[0].indexOf(':') + 1)
            .split(',')
    )
        .map { it.trim() }
        .let {
            val single = it.getBattery("single:")
            val local = it.getBattery("local:")
            val right = it.getBattery("right:")
            val left = it.getBattery("left:")
            BatteryStatus(left, right, if (single == -1) local else single)
        }

    // Level of the first entry starting with the given prefix, or -1 if none can be read.
    private fun List<String>.getBattery(name: String): Int = firstOrNull {
        it.startsWith(name)
    }
        ?.split(' ')
        ?.get(1)
        ?.trim()
        ?.toIntOrNull() ?: -1
}
