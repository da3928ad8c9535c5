package com.rentenia.sdk.android.bluetooth

/**
 * Byte helpers for the BLE packet framing.
 */
object ByteUtils {

    /** The number as 4 big-endian bytes. */
    fun getIntBytes(number: Int): ByteArray = byteArrayOf(
        (number ushr 24).toByte(),
        (number ushr 16).toByte(),
        (number ushr 8).toByte(),
        number.toByte()
    )

    /** The packet number (or count) stored as one unsigned byte at offset. */
    fun decodePacketNumber(data: ByteArray, offset: Int): Int = data[offset].toInt() and 0xff
}
