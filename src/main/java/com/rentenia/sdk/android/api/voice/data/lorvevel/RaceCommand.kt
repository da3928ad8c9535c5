package com.rentenia.sdk.android.api.voice.data.lorvevel

/**
 * Helper object to hold RACE commands as well as response codes.
 */
internal object RaceCommand {
    val voiceId = byteArrayOf(0x01, 0x00)
    val getStatePayload = byteArrayOf(0x41)
    val enablePayload = byteArrayOf(0x10)
    val disablePayload = byteArrayOf(0x00)
    val startStreamPayload = byteArrayOf(0x11)
    val stopStreamPayload = byteArrayOf(0x01)

    /**
     * Compared with the payload byte of a state acknowledgement after toByte(). Any other value
     * fails the parse.
     */
    const val offState = 0x60
    const val onState = 0x61
    const val activatedState = 1
    const val deactivatedState = 2

    /**
     * Exact raw size a voice acknowledgement or notification must have. Any other size is treated
     * as failure.
     */
    const val voiceMessageLength = 7
}
