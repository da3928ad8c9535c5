/*
 * Builds RACE request frames for device and battery queries and parses their byte responses into
 * domain entities, using the request, relay and header checks of BaseRaceProvider. Requests come
 * from getRequest with a command id and a payload. The partner battery query wraps the agent frame
 * in a relay request. Parsers first check the frame kind or command id and throw MsdkException on
 * a mismatch. They then read zero-separated fields by position. The class holds only read-only
 * fields, so its methods need no call order.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom

import android.annotation.SuppressLint
import com.rentenia.sdk.android.api.device.data.protocol.race.RaceCommand
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IBatteryRequestProvider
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
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider
import com.rentenia.sdk.android.utils.Uuid5
import com.rentenia.sdk.android.utils.mapper.Mapper
import java.util.Locale
import javax.inject.Inject

/**
 * genderMapper turns the side section of a device-id response into a Gender and is the only
 * injected dependency.
 */
class LorvevelCustomDeviceRequestProvider @Inject constructor(
    private val genderMapper: Mapper<ByteArray, Gender>
) : BaseRaceProvider(), IDeviceRequestProvider<ByteArray>, IBatteryRequestProvider<ByteArray> {
    /**
     * Each exception is built once per provider and rethrown by every failing call, so its stack
     * trace points at construction rather than at the throw.
     */
    private val unsuccessfulResponse = MsdkException("Response wasn't successful")
    private val notImplementedException = MsdkException("Method not implemented yet")
    /**
     * Both frames use the deviceId command; only the payload differs with agent.
     */
    override fun getDeviceUuidRequest(agent: Boolean): IRequest<ByteArray> = if (agent) {
        getRequest(RaceCommand.deviceId, RaceCommand.deviceInfoAgentPayload)
    } else {
        getRequest(RaceCommand.deviceId, RaceCommand.deviceInfoPartnerPayload)
    }

    /**
     * Linear scan for the first position at or after start that holds element; it gives null
     * rather than -1 when none is found, including when start is past the end. Example: [5,0,7,0]
     * searched for 0 from 2 gives 3.
     */
    private fun indexOf(array: ByteArray, element: Byte, start: Int): Int? {
        for (index in start until array.size) {
            if (element == array[index]) return index
        }
        return null
    }

    @Throws(MsdkException::class)
    override fun getDeviceUuidRequest(gender: Gender): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun checkIfDeviceNameReceived(data: ByteArray): Boolean {
        throw notImplementedException
    }

    @Throws(MsdkException::class)
    override fun getAdvertisementDataRequest(): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun getAdvertisementDataResponse(bytes: ByteArray): DeviceName {
        throw notImplementedException
    }

    /**
     * Reuses the agent battery frame's bytes and wraps them with getRelayRequest, so the same
     * query is relayed to the partner.
     */
    override fun getBatteryPartnerStatusRequest(): IRequest<ByteArray> {
        return getRelayRequest(
            getRequest(RaceCommand.batteryStatusId, RaceCommand.batteryStatusAgentPayload).data
        )
    }

    override fun getBatteryStatusRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.batteryStatusId, RaceCommand.batteryStatusAgentPayload)
    }

    override fun getBatteryStatusResponse(data: ByteArray): BatteryStatus {
        if (!isEarbudsStatusNotification(data)) {
            throw unsuccessfulResponse
        }
        // Only the last byte is read, and it keeps its sign (0x64 gives 100); the first two fields
        // are always 0.
        return BatteryStatus(0, 0, data[data.size - 1].toInt())
    }

    @SuppressLint("VisibleForTests")
    override fun isEarbudsStatusNotification(data: ByteArray): Boolean {
        // The battery sub-command id is checked five bytes before the end, so the match depends on
        // frame length, not on a fixed header offset.
        return isNotification(data) && isSubCommandIdOk(
            data,
            RaceCommand.batteryStatusId,
            data.size - 5
        )
    }

    override fun getDeviceInformationRequest(): IRequest<ByteArray> {
        return getRequest(RaceCommand.deviceId, RaceCommand.deviceIdPayload)
    }

    // Reads the zero-terminated string that starts after byte 8 and the given preceding strings
    private fun stringUntilZeroTerminated(array: ByteArray, vararg offsetString: String): String {
        // Each earlier string adds its length plus one for its terminator: after platformID "AB"
        // and side "left", the third string starts at 8 + 3 + 5 = 16. If no zero follows, indexOf
        // gives -1 and copyOfRange throws IllegalArgumentException.
        val offset = 8 + offsetString.sumBy { it.length + 1 }
        val zeroIndex = array.copyOfRange(offset, array.size).indexOf(0.toByte())
        return String(
            array.copyOfRange(
                offset,
                offset + zeroIndex
            )
        )
    }

    override fun getDeviceInformationResponse(data: ByteArray): DeviceInfo {
        // Frames with the wrong command id, or with 0xFF in byte 6, are rejected before any field
        // is read.
        if (!isRightId(data, RaceCommand.deviceId) || data[6] == 0xFF.toByte()) {
            throw unsuccessfulResponse
        }
        var capabilities = 0
        // Fields are read in a fixed order, and each offset comes from all the strings before it,
        // so reordering or dropping one shifts every later field.
        val platformID = stringUntilZeroTerminated(data)
        val side = stringUntilZeroTerminated(data, platformID)
        val snAgent = stringUntilZeroTerminated(data, platformID, side)
        val partialSnPartner = stringUntilZeroTerminated(
            data,
            platformID,
            side,
            snAgent
        )
        // The cleaned partner serial, not the raw one, feeds the offsets of the fields after it.
        val snPartner = partialSnPartner.replace("\n", "")
        val modelID = stringUntilZeroTerminated(
            data,
            platformID,
            side,
            snAgent,
            snPartner
        )
        val driverVerAgent = stringUntilZeroTerminated(
            data,
            platformID,
            side,
            snAgent,
            snPartner,
            modelID
        )
        val driverVerPartner = stringUntilZeroTerminated(
            data,
            platformID,
            side,
            snAgent,
            snPartner,
            modelID,
            driverVerAgent
        )
        val featuresAgent = stringUntilZeroTerminated(
            data,
            platformID,
            side,
            snAgent,
            snPartner,
            modelID,
            driverVerAgent,
            driverVerPartner
        )
        // "left" gives capabilities 2 and Gender.LEFT, "right" gives 1 and Gender.RIGHT, and any
        // other side keeps 0 and gives Gender.OTHER.
        if (side == "left") {
            capabilities = 2
        } else if (side == "right") {
            capabilities = 1
        }
        val agentGender = if (side == "left") {
            Gender.LEFT
        } else if (side == "right") {
            Gender.RIGHT
        } else {
            Gender.OTHER
        }
        // featuresAgent fills both feature slots, and the fixed "00000000" string fills the slot
        // between driverVerPartner and them.
        return DeviceInfo(
            platformID, capabilities, snAgent, snPartner, driverVerAgent, modelID, driverVerPartner,
            "00000000", featuresAgent, featuresAgent,
            genderEnum = agentGender
        )
    }

    @Throws(MsdkException::class)
    override fun getDeviceLocationFromUnsolicited(data: ByteArray): DeviceLocation {
        throw notImplementedException
    }

    override fun getDeviceUuidResponse(bytes: ByteArray): DeviceID {
        // Splits the payload on zero bytes, skipping its first two bytes. Once an empty eighth
        // section has been collected, the rest of the payload becomes the ninth section whole, so
        // zero bytes in the serial number do not split it.
        val messageParts = parseResponse(RaceCommand.deviceId, bytes)?.payload?.let { payload ->
            val list =
                mutableListOf<ByteArray>()
            var index = -1
            var lastIndex = 2
            // The loop also stops when lastIndex reaches the end, for example after a trailing
            // zero, and then no empty last section is added.
            while (lastIndex < payload.size && index < payload.size) {
                index = indexOf(payload, 0.toByte(), lastIndex) ?: -1
                if (index == -1 || isSnEmpty(list)) {
                    list.add(payload.copyOfRange(lastIndex, payload.size))
                    break
                }
                list.add(
                    payload.copyOfRange(
                        lastIndex,
                        index
                    )
                )
                lastIndex = index + 1
            }
            // At least nine sections are needed because indexes 1 and 8 are read below; a null
            // parse result instead leads to the "Wrong device id response" exception.
            if (list.size < 9) {
                throw MsdkException("Insufficient sections in the response")
            }
            list
        }
        if (messageParts == null) {
            throw MsdkException("Wrong device id response")
        }

        val gender: Gender = genderMapper.map(messageParts[1])
        // Section 8 is hex-encoded before hashing; bytes 0x0A, 0xFF give "0AFF".
        val snString = messageParts[8].joinToString("") { String.format(Locale.ENGLISH, "%02X", it) }

        return DeviceID(
            gender,
            Uuid5.getUuid(Uuid5.NAMESPACE, snString)
        )
    }

    @Throws(MsdkException::class)
    override fun getEarbudsStatusRequest(): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun getEarbudsStatusResponse(data: ByteArray): EarbudsStatus {
        throw notImplementedException
    }

    @Throws(MsdkException::class)
    override fun getLocationStateRequest(): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun getLocationStateResponse(bytes: ByteArray): DeviceLocation {
        throw notImplementedException
    }

    /**
     * No subscription frame exists for this device, so callers get null.
     */
    override fun getSubscribeEarbudsStatusRequest(): IRequest<ByteArray>? {
        return null
    }

    override fun getSystemInformationRequest(): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun getSystemInformationResponse(data: ByteArray): SysInfo {
        throw notImplementedException
    }

    /**
     * With agentBatteryStatus true this accepts only non-relay notifications; with false it
     * accepts only relay ones.
     */
    override fun isAgentPartnerBatteryNotification(data: ByteArray, agentBatteryStatus: Boolean) =
        isRelayNotification(data) xor agentBatteryStatus

    override fun isDeviceLocation(data: ByteArray): Boolean {
        throw notImplementedException
    }

    @Throws(MsdkException::class)
    override fun setAdvertisementNameRequest(name: String): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun setAdvertisementNameResponse(bytes: ByteArray): Boolean {
        throw notImplementedException
    }

    @Throws(MsdkException::class)
    override fun setLocationStateRequest(state: State): IRequest<ByteArray> {
        throw notImplementedException
    }

    override fun setLocationStateResponse(bytes: ByteArray): Boolean {
        throw notImplementedException
    }

    /**
     * True once at least eight sections exist and the eighth is empty, which makes the parser take
     * the remaining payload as one section.
     */
    private fun isSnEmpty(messageParts: List<ByteArray>) =
        messageParts.size >= 8 && messageParts[7].isEmpty()

    companion object {
        /** One serial-number byte as two upper-case hex digits. */
        @JvmStatic
        fun formatByteHex(byte: Byte): String = String.format(Locale.ENGLISH, "%02X", byte)
    }
}
