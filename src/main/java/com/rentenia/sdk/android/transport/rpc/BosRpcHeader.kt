/*
 * Constants for the four-byte frame header: byte 0 holds the message type in bits 2 and 3 plus the
 * final flag 0x10, and bytes 1 to 3 hold service id, method id and message tag.
 */
package com.rentenia.sdk.android.transport.rpc

internal object BosRpcHeader {
    const val headerLength: Int = 4
    const val flagMessageTypeMask: Int = 0x0C
    const val flagMessageTypeShift: Int = 2
    const val flagFinalMask: Byte = (0x10).toByte()
    const val end_byte_not_final: Byte = (0x00).toByte()
    const val end_byte_final: Byte = (0xFF).toByte()

    const val service_id_position: Int = 1
    const val method_id_position: Int = 2
    const val message_tag_position: Int = 3

    const val bos_rpc_version: Int = 0

    internal enum class BosRpcMessageType(val value: Int) {
        REQUEST(0),
        RESPONSE(1),
        STATUS(2),
        ABORT(3)
    }
}
