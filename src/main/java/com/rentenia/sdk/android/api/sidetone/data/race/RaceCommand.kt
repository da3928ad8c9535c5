package com.rentenia.sdk.android.api.sidetone.data.race

/**
 * RACE command ids (two bytes, low byte first) and payloads of the side-tone commands.
 * Replies: a get-gain acknowledgement is 8 bytes with the big-endian gain in bytes 6 and 7; a
 * get-state acknowledgement is 7 bytes with the state (0 off, 1 on) as its last byte; set
 * acknowledgements are 7 bytes ending in the status byte.
 */
internal object RaceCommand {
    /** Switches side tone on or off; followed by [sideToneOnPayload] or [sideToneOffPayload]. */
    val sideToneId = byteArrayOf(0x09, 0x0E)
    val sideToneOnPayload = byteArrayOf(0x01)
    val sideToneOffPayload = byteArrayOf(0x00)

    /** Reads the on/off state; sent with an empty payload. */
    val getSideToneStateId = byteArrayOf(0x0A, 0x0E)

    /** Sets the gain; followed by the two gain bytes from GainRange. */
    val setSideToneGainId = byteArrayOf(0x0B, 0x0E)

    /** Reads the gain; sent with an empty payload. */
    val getSideToneGainId = byteArrayOf(0x0C, 0x0E)
}
