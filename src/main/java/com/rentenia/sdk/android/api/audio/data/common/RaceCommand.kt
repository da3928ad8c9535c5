package com.rentenia.sdk.android.api.audio.data.common

/**
 * RACE command ids (two bytes, low byte first) and payloads of the audio (ANC / transparency)
 * module, with the opcodes its replies carry.
 */
internal object RaceCommand {
    /** Command that sets the noise-control filters and gains. */
    val audioId = byteArrayOf(0x06, 0x0E)

    /** Command that reads the module status; [audioModulePayload] selects the audio module. */
    val audioModuleStatusId = byteArrayOf(0x01, 0x0E)
    val audioModulePayload = byteArrayOf(0x0C)

    /** Switches noise control off. */
    val offPayload = byteArrayOf(0x0B)

    /** Reads the stored gain; the reply carries opcode 0x0D and the gain in bytes 8 and 9. */
    val writeGainPayload = byteArrayOf(0x0D)

    /** Stores a gain; followed by the gain bytes for each of the four gain slots. */
    val writeGainToNvKeyPayload = byteArrayOf(0x0E)

    /** Sets the gain in real time, without storing it; follows the 0x01 channel byte. */
    val setRealtimeGainPayload = byteArrayOf(0x0F)

    /** Opcode that selects a filter; the reply to a filter change carries it too. */
    private const val SET_FILTER: Byte = 0x0A

    /** Filter type byte of transparency (pass-through) filters. */
    private const val PASSTHROUGH: Byte = 0x02

    /** Notification id (bytes 4 and 5) that reports a change of hearing mode. */
    val hearingChangeNotificationId = byteArrayOf(0x20, 0x0E)

    /** Selects ANC filter [chanel]; [feedForward] is 1 for feed-forward-only ANC, else 0. */
    fun getAncAudioFilter(chanel: Byte, feedForward: Byte) = byteArrayOf(SET_FILTER, chanel, feedForward)

    /** Selects transparency filter [filter]. */
    fun getTransparencyAudioFilter(filter: Byte) = byteArrayOf(SET_FILTER, filter, PASSTHROUGH)
}
