package com.rentenia.sdk.android.transport.utils

import java.util.Locale

/**
 * Hex formatting of bytes for logs and keys.
 */

/** Two upper-case hex digits, e.g. 0x0A gives "0A". */
fun Byte.byteToHex(): String = String.format(Locale.ROOT, "%02X", toInt() and 0xff)

/** The bytes as upper-case hex pairs separated by spaces, e.g. "0A FF 01". */
fun ByteArray.bytesToHex(): String = joinToString(" ") { it.byteToHex() }

/** Hex dump used in log lines. */
fun ByteArray.toLogString(): String = "[${bytesToHex()}] (${size} bytes)"

/** The bytes as upper-case hex pairs without separators, e.g. "0AFF01". */
fun ByteArray.toHex(): String = joinToString("") { it.byteToHex() }

/**
 * Static-style access to the same helpers.
 */
object HexFormat {
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.bytesToHex()

    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.bytesToHex()

    /** Parses hex digits, optionally separated by spaces, colons or dashes, e.g. "0A:FF". */
    @JvmStatic
    fun hexStringToBytes(hex: String): ByteArray {
        val digits = hex.filter { it.isLetterOrDigit() }
        require(digits.length % 2 == 0) { "Odd number of hex digits in $hex" }
        return ByteArray(digits.length / 2) { i -> digits.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }
}
