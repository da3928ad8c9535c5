package com.rentenia.sdk.android.device.config

import java.nio.ByteBuffer
import java.util.UUID

object DefaultServiceUuids {
    val DEFAULT_BOS_AT = byteArrayOf().getUuid()
    val DEFAULT_BOS_RPC = UUID.fromString("")
    val DEFAULT_BOS_AUDIO = byteArrayOf().getUuid()
    val DEFAULT_SC_LORVEVEL_RACE = UUID.fromString("")
    val DEFAULT_QC_GAIA = UUID.fromString("")

    // Reads the most and least significant halves of the UUID from the first 16 bytes
    private fun ByteArray.getUuid (): UUID {
        val buffer = ByteBuffer.wrap(this)
        val msb = buffer.long
        val lsb = buffer.long
        return UUID(msb, lsb)
    }
}
