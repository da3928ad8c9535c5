/*
 * Builds request frames that read or change mimi settings (state, intensity, user id, version,
 * preset and clear) and checks the response frames that come back. Get requests send
 * mimiGetCommandId with a one-byte mimi id. Their responses pass through verifyResponse, which
 * throws MsdkException on any mismatch, before the value is read from the trailing bytes. Set
 * responses are only checked through BaseRaceProvider.isRaceResponseSuccessful, and its result is
 * returned. Partner variants wrap the complete set frame inside a relay request and expect the
 * shorter relay response length.
 */
package com.rentenia.sdk.android.api.thirdParty.data.lorvevel

import android.annotation.SuppressLint

import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.MIMI_DEFAULT_RELAY_RESPONSE_LENGTH
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.MIMI_DEFAULT_RESPONSE_LENGTH
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.MIMI_GET_USER_ID_RESPONSE_LENGTH
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.MIMI_ID_INDEX
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.MIMI_RELAY_RESPONSE_START_INDEX
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiGetCommandId
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdClear
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdIntensity
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdPreset
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdState
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdUserId
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiIdVersion
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiRelayCommandId
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiRelayRequestCommandId
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiSetCommandId
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiStateOff
import com.rentenia.sdk.android.api.thirdParty.data.lorvevel.RaceCommand.mimiStateOn
import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.IRequest
import com.rentenia.sdk.android.transport.race.BaseRaceProvider

import javax.inject.Inject

/**
 * Adds no fields. Each method works only from its arguments, the RaceCommand constants and the
 * helpers of BaseRaceProvider.
 */
@Suppress("TooManyFunctions")
internal class RaceMimiProvider @Inject constructor() : BaseRaceProvider(), IMimiProvider<ByteArray> {

    // BaseRaceProvider.isRaceResponseSuccessful with the expected frame length named as this class passes it.
    private fun isRaceResponseSuccessful(data: ByteArray, commandId: ByteArray, subCommandId: ByteArray? = null, length: Int) =
        isRaceResponseSuccessful(data, commandId, subCommandId, expectedResponseLength = length)
    /**
     * The payload is the single mimiIdState byte, and the reply is read by getStateResponse.
     */
    override fun getStateRequest() = getRequest(mimiGetCommandId, byteArrayOf(mimiIdState))

    @SuppressLint("VisibleForTests")
    override fun getStateResponse(data: ByteArray): State {
        verifyResponse(data, mimiIdState)

        // The state is the final byte. Only mimiStateOn gives ON, and 0 or any other value gives
        // OFF.
        return if (data[data.size - 1] == mimiStateOn) {
            State.ON
        } else {
            State.OFF
        }
    }

    /**
     * Has no bounds check of its own. verifyResponse reaches it only after isResponse and
     * isResponseLengthOk have both passed.
     */
    private fun isMimiIdOk(data: ByteArray, mimiId: Byte): Boolean = data[MIMI_ID_INDEX] == mimiId

    /**
     * The length defaults to MIMI_DEFAULT_RESPONSE_LENGTH (8), and getUserIDResponse passes 39.
     * Because || short-circuits, a frame that fails the response or length check is refused before
     * isMimiIdOk reads index 6.
     */
    private fun verifyResponse(data: ByteArray, id: Byte, length: Int = MIMI_DEFAULT_RESPONSE_LENGTH) {
        if (!isResponse(data) || !isResponseLengthOk(data, length)) {
            throw MsdkException("Response wasn't successful")
        }

        // Only mimiGetCommandId is accepted, so this suits get responses. Set responses go through
        // isRaceResponseSuccessful instead.
        if (!isRightId(data, mimiGetCommandId) || !isMimiIdOk(data, id)) {
            throw MsdkException("Response id didn't match")
        }
    }

    /**
     * The payload is mimiIdState followed by mimiStateOn or mimiStateOff. Any state other than ON
     * sends off.
     */
    override fun setStateRequest(state: State) =
        getRequest(mimiSetCommandId, byteArrayOf(mimiIdState, if (state == State.ON) mimiStateOn else mimiStateOff))

    /**
     * Unlike the other partner requests, this one goes through getRelayRequest. The cast throws
     * ClassCastException unless getRequest stores a ByteArray in data.
     */
    override fun setStatePartnerRequest(state: State) = getRelayRequest(setStateRequest(state).data as ByteArray)

    /**
     * Checked against mimiRelayCommandId with no sub-id and the 7-byte relay length, the same as
     * every partner response here.
     */
    override fun setStatePartnerResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiRelayCommandId, length = MIMI_DEFAULT_RELAY_RESPONSE_LENGTH)

    override fun setStateResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiSetCommandId, byteArrayOf(mimiIdState), length = MIMI_DEFAULT_RESPONSE_LENGTH)

    override fun getIntensityRequest() = getRequest(mimiGetCommandId, byteArrayOf(mimiIdIntensity))

    @SuppressLint("VisibleForTests")
    override fun getIntensityResponse(data: ByteArray): Int {
        verifyResponse(data, mimiIdIntensity)

        // toUByte keeps values above 127 positive: a final byte of 0xC8 gives 200 rather than -56.
        return data[data.size - 1].toUByte().toInt()
    }

    /**
     * Only the low 8 bits are sent. For example, 300 goes out as 44, and -1 goes out as 0xFF,
     * which getIntensityResponse later reads as 255.
     */
    override fun setIntensityRequest(intensity: Int) = getRequest(mimiSetCommandId, byteArrayOf(mimiIdIntensity, intensity.toByte()))

    /**
     * Wraps the complete set frame as the payload of a mimiRelayRequestCommandId request. The user
     * id, clear and preset partner requests follow the same pattern.
     */
    override fun setIntensityPartnerRequest(intensity: Int) = getRequest(mimiRelayRequestCommandId, setIntensityRequest(intensity).data as ByteArray)

    override fun setIntensityResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiSetCommandId, byteArrayOf(mimiIdIntensity), length = MIMI_DEFAULT_RESPONSE_LENGTH)

    override fun setIntensityPartnerResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiRelayCommandId, length = MIMI_DEFAULT_RELAY_RESPONSE_LENGTH)

    override fun getUserIDRequest() = getRequest(mimiGetCommandId, byteArrayOf(mimiIdUserId))

    @SuppressLint("VisibleForTests")
    override fun getUserIDResponse(data: ByteArray): String {
        verifyResponse(data, mimiIdUserId, MIMI_GET_USER_ID_RESPONSE_LENGTH)

        // Starts one byte before MIMI_RELAY_RESPONSE_START_INDEX. A 39-byte response yields bytes
        // 7 to 38, that is 32 bytes decoded as UTF-8, without the zeros that fill them after a shorter id.
        return String(data.copyOfRange(MIMI_RELAY_RESPONSE_START_INDEX - 1, data.size), Charsets.UTF_8).trimEnd('\u0000')
    }

    /**
     * The UTF-8 bytes of the id follow mimiIdUserId with no length byte or padding, and characters
     * such as é take two bytes each. getUserIDResponse reads back at most 32 bytes.
     */
    override fun setUserIDRequest(id: String) = getRequest(mimiSetCommandId, byteArrayOf(mimiIdUserId) + id.toByteArray(Charsets.UTF_8))

    override fun setUserIdPartnerRequest(id: String) = getRequest(mimiRelayRequestCommandId, setUserIDRequest(id).data as ByteArray)

    override fun setUserIDResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiSetCommandId, byteArrayOf(mimiIdUserId), length = MIMI_DEFAULT_RESPONSE_LENGTH)

    override fun setUserIdPartnerResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiRelayCommandId, length = MIMI_DEFAULT_RELAY_RESPONSE_LENGTH)

    @SuppressLint("VisibleForTests")
    override fun getVersionResponse(data: ByteArray): String {
        verifyResponse(data, mimiIdVersion)

        // The version is the single final byte written as an unsigned decimal string, so 0x0A
        // gives "10".
        return data[data.size - 1].toUByte().toString()
    }

    override fun getVersionRequest() = getRequest(mimiGetCommandId, byteArrayOf(mimiIdVersion))

    /**
     * The payload is the mimiIdClear sub-id alone, with no value byte.
     */
    override fun clearRequest() = getRequest(mimiSetCommandId, byteArrayOf(mimiIdClear))

    override fun clearResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiSetCommandId, byteArrayOf(mimiIdClear), length = MIMI_DEFAULT_RESPONSE_LENGTH)

    override fun clearPartnerRequest() = getRequest(mimiRelayRequestCommandId, clearRequest().data as ByteArray)

    override fun clearPartnerResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiRelayCommandId, length = MIMI_DEFAULT_RELAY_RESPONSE_LENGTH)

    override fun setPresetRequest(preset: MimiPreset) =
        getRequest(mimiSetCommandId, byteArrayOf(mimiIdPreset) + preset.payload.toByteArray() + preset.id.toByteArray())

    override fun setPresetResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiSetCommandId, byteArrayOf(mimiIdPreset), length = MIMI_DEFAULT_RESPONSE_LENGTH)

    override fun setPresetPartnerRequest(preset: MimiPreset) = getRequest(mimiRelayRequestCommandId, setPresetRequest(preset).data as ByteArray)

    /**
     * Uses the same relay check as the other partner responses, so it does not confirm the preset
     * sub-id.
     */
    override fun setPresetPartnerResponse(data: ByteArray) =
        isRaceResponseSuccessful(data, mimiRelayCommandId, length = MIMI_DEFAULT_RELAY_RESPONSE_LENGTH)
}
