package com.rentenia.sdk.android.device.config

import java.nio.ByteBuffer
import java.util.UUID

object DefaultServiceUuids {
    val DEFAULT_BOS_AT = byteArrayOf(0, 0, 0, 0, 0, 0, 64, 0, -128, 0, 0, 0, 0, 0, 0, 15).getUuid()
    val DEFAULT_BOS_RPC = UUID.fromString("00000000-0000-4000-8000-00000000000c")
    val DEFAULT_BOS_AUDIO = byteArrayOf(0, 0, 0, 0, 0, 0, 64, 0, -128, 0, 0, 0, 0, 0, 0, 16).getUuid()
    val DEFAULT_SC_LORVEVEL_RACE = UUID.fromString("00000000-0000-4000-8000-00000000000d")
    val DEFAULT_QC_GAIA = UUID.fromString("00000000-0000-4000-8000-00000000000e")

    // Reads the most and least significant halves of the UUID from the first 16 bytes
    private fun ByteArray.getUuid (): UUID {
        val buffer = ByteBuffer.wrap(this)
        val msb = buffer.long
        val lsb = buffer.long
        return UUID(msb, lsb)
    }
}
