package com.rentenia.sdk.android.api.model.config

/**
 * The two bytes of this value, least significant first (0x0241 gives [0x41, 0x02]).
 */
internal fun UShort.toLittleEndianByteArray(): ByteArray {
    val value = toInt()
    return byteArrayOf((value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())
}
