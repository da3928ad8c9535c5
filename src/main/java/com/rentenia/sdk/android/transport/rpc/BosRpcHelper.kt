/*
 * Builds and reads the four-byte frame header laid out in BosRpcHeader.
 */
package com.rentenia.sdk.android.transport.rpc

import com.rentenia.sdk.android.transport.rpc.BosRpcHeader.BosRpcMessageType
import com.rentenia.sdk.android.transport.rpc.model.MethodDescription
import kotlin.experimental.and
import kotlin.experimental.or

internal object BosRpcHelper {
    fun containsFinalFlag(response: ByteArray): Boolean {
        val header = response[0]
        // True when bit 0x10 of the first byte is set, e.g. 0x14 gives true.
        return header and BosRpcHeader.flagFinalMask == BosRpcHeader.flagFinalMask
    }

    fun getRequestHeader(methodDescription: MethodDescription, type: BosRpcMessageType): ByteArray {
        val header = getRequestHeaderWithoutType(methodDescription)

        // The type goes in bits 2 and 3 and the final flag is always set, e.g. RESPONSE(1) gives 1
        // shl 2 = 0x04, then 0x14 with the flag.
        val typeBits = (type.value shl BosRpcHeader.flagMessageTypeShift and BosRpcHeader.flagMessageTypeMask).toByte()
        header[0] = header[0] or typeBits
        header[0] = header[0] or BosRpcHeader.flagFinalMask

        return header
    }

    fun getRequestHeaderWithoutType(methodDescription: MethodDescription): ByteArray {
        val result = ByteArray(4)

        // Byte 0 stays 0 here; ids and tag keep only their low eight bits through toByte.
        result[BosRpcHeader.service_id_position] = methodDescription.bosServiceId.toByte()
        result[BosRpcHeader.method_id_position] = methodDescription.bosMethodId.toByte()
        result[BosRpcHeader.message_tag_position] = methodDescription.messageTag.toByte()

        return result
    }

    fun headerToInt(bytes: ByteArray): Int {
        var result = 0
        // Byte 0 is skipped and byte i shifts left 8*i bits, e.g. [x, 1, 2, 3] gives 0x03020100.
        for (i in 1..3) {
            result = result or ((bytes[i].toInt() shl 8 * i))
        }
        return result
    }
}
