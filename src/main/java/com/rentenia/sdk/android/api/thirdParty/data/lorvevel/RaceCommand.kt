/*
 * Gathers the fixed command ids, payloads, sub-ids, state bytes, offsets and expected response
 * lengths that Race providers such as RaceMimiProvider use to build requests and check responses.
 */
package com.rentenia.sdk.android.api.thirdParty.data.lorvevel

@Suppress("MagicNumber")
internal object RaceCommand {

    internal const val GAMING_MODE_MODULE_START_INDEX = 6
    internal const val GAMING_MODE_RESPONSE_LENGTH = 10

    /**
     * RaceMimiProvider sends one of these sub-ids as the first payload byte and expects the same
     * value back at MIMI_ID_INDEX.
     */
    internal const val mimiIdUserId: Byte = 0
    internal const val mimiIdState: Byte = 1
    internal const val mimiIdIntensity: Byte = 2
    internal const val mimiIdVersion: Byte = 3
    internal const val mimiIdPreset: Byte = 4
    internal const val mimiIdClear: Byte = 5

    internal const val mimiStateOn: Byte = 1
    internal const val mimiStateOff: Byte = 0

    /**
     * RaceMimiProvider compares the byte at this index of a get response with the mimi id it asked
     * for.
     */
    internal const val MIMI_ID_INDEX = 6
    internal const val MIMI_RELAY_RESPONSE_START_INDEX = 8

    internal const val MIMI_DEFAULT_RESPONSE_LENGTH = 8
    internal const val MIMI_DEFAULT_RELAY_RESPONSE_LENGTH = 7
    /**
     * The full length of a get user id response. Since the id starts at index 7, this leaves 32
     * bytes for it.
     */
    internal const val MIMI_GET_USER_ID_RESPONSE_LENGTH = 39

    val latencyId = byteArrayOf(0x01, 0x11)
    val latencyOnPayload = byteArrayOf(0xA4.toByte(), 0x00)
    val latencyOffPayload = byteArrayOf(0xA5.toByte(), 0x00)

    val getGameModeId = byteArrayOf(0x01, 0x09)
    val getGameModePayload = byteArrayOf(0x06.toByte(), 0x00)

    val mimiGetCommandId = byteArrayOf(0x01, 0x01)
    val mimiSetCommandId = byteArrayOf(0x00, 0x01)
    val mimiRelayCommandId = byteArrayOf(0x01, 0x0D)
    /**
     * Four bytes: mimiRelayCommandId followed by two fixed bytes. Partner requests use it as their
     * command id and carry the plain set frame as their payload.
     */
    val mimiRelayRequestCommandId = mimiRelayCommandId + byteArrayOf(0x05, 0xFF.toByte())
}
