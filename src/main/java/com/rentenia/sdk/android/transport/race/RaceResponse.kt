/*
 * Holds one device response as its kind, its declared length, its command id, its payload and the
 * raw bytes. It renders these as a multi-line block for logging.
 */
package com.rentenia.sdk.android.transport.race

import com.rentenia.sdk.android.transport.utils.toLogString

data class RaceResponse(
    val type: RaceResponseType,
    val length: Short,
    val commandId: ByteArray,
    val payload: ByteArray,
    val rawBytes: ByteArray
) {
    /**
     * Writes one tab-indented field per line inside braces, showing the enum by its name and each
     * byte array through toLogString.
     */
    override fun toString(): String {
        return buildString {
            append("{\n")
            append("\ttype: ${type.name},\n")
            append("\tlength: ${length.toInt()},\n")
            append("\tcommandId: ${commandId.toLogString()},\n")
            append("\tpayload: ${payload.toLogString()},\n")
            append("\trawBytes: ${rawBytes.toLogString()}\n")
            append("}")
        }
    }
}
