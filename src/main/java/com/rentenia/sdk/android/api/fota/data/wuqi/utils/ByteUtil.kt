package com.rentenia.sdk.android.api.fota.data.wuqi.utils

/**
 * Byte helpers for the WuQi OTA protocol logs.
 */
object ByteUtil {

    /**
     * Upper-case hex of [bytes], two digits per byte; with [separated] the bytes are joined by a
     * space. A null array gives an empty string.
     */
    @JvmStatic
    fun bytesToHexString(bytes: ByteArray?, separated: Boolean): String {
        if (bytes == null) return ""
        return bytes.joinToString(if (separated) " " else "") { String.format("%02X", it.toInt() and 0xFF) }
    }
}
