/*
 * Holds raw byte constants for a binary command protocol: two-byte command ids, short fixed
 * payloads, single-byte mimi field ids and state values, plus expected response lengths and start
 * offsets used to check and slice replies. The values are fixed at class load and shared by every
 * caller.
 */
package com.rentenia.sdk.android.api.thirdParty.data.utils

object RaceCommand {
    val latencyId = byteArrayOf(0x01.toByte(), 0x11.toByte())
    val latencyOnPayload = byteArrayOf(0xA4.toByte(), 0x00)
    val latencyOffPayload = byteArrayOf(0xA5.toByte(), 0x00)

    val getGameModeId = byteArrayOf(0x01, 0x09)
    val getGameModePayload = byteArrayOf(0x06, 0x00)

    val mimiGetCommandId = byteArrayOf(0x01, 0x01)
    val mimiSetCommandId = byteArrayOf(0x00, 0x01)

    val mimiRelayCommandId = byteArrayOf(0x01, 0x0D)
    /**
     * The prefix copies both relay id bytes and then appends 0x05 and 0xFF, giving four bytes. A
     * change to mimiRelayCommandId carries over here.
     */
    val mimiRelayRequestCommandId =
        byteArrayOf(mimiRelayCommandId[0], mimiRelayCommandId[1], 0x05.toByte(), 0xFF.toByte())

    const val GAMING_MODE_RESPONSE_LENGTH = 10
    const val GAMING_MODE_MODULE_START_INDEX = 6

    const val mimiStateOn: Byte = 0x1
    const val mimiStateOff: Byte = 0x0

    const val mimiIdUserId: Byte = 0x0
    const val mimiIdState: Byte = 0x1
    const val mimiIdIntensity: Byte = 0x2
    const val mimiIdVersion: Byte = 0x3
    const val mimiIdPreset: Byte = 0x4
    const val mimiIdClear: Byte = 0x5

    const val MIMI_ID_INDEX = 6
    const val MIMI_GET_USER_ID_RESPONSE_LENGTH = 39
    const val MIMI_DEFAULT_RESPONSE_LENGTH = 8
    const val MIMI_DEFAULT_RELAY_RESPONSE_LENGTH = 7
    const val MIMI_RELAY_RESPONSE_START_INDEX = 8
}
