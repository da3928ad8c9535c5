package com.rentenia.sdk.android.api.system.data.lorvevel

/**
 * RACE command ids (two bytes, low byte first) and one-byte payloads of the system commands. A
 * reply echoes the payload byte at index 6 and carries its data from index 7, followed by one
 * trailing byte.
 */
internal object RaceCommand {
    /** System command; [FACTORY_RESET_PAYLOAD] restores the factory settings. */
    val SYSTEM_ID = byteArrayOf(0x10, 0x0E)
    val FACTORY_RESET_PAYLOAD = byteArrayOf(0x01)

    /** Language command: the supported languages (comma separated) or the current one. */
    val LANGUAGE_ID = byteArrayOf(0x11, 0x0E)
    val SUPPORTED_LANGUAGES_PAYLOAD = byteArrayOf(0x01)
    val CURRENT_LANGUAGE_PAYLOAD = byteArrayOf(0x02)

    /** Voice pack command: the name of the current voice pack. */
    val VOICE_PACK_ID = byteArrayOf(0x12, 0x0E)
    val CURRENT_VOICE_PACK_PAYLOAD = byteArrayOf(0x01)
}
