/*
 * Converts a hexadecimal string into its bytes by parsing it with BigInteger.
 */
package com.rentenia.sdk.android.utils

import java.math.BigInteger

object HexUtils {

    fun decodeHexStringToByteArray(hexString: String): ByteArray {
        val rawBytes = BigInteger(hexString, 16).toByteArray()
        // BigInteger adds a leading zero sign byte when the top bit is set, e.g. "ff" gives 00 ff,
        // which is trimmed here to ff.
        if (rawBytes[0] == 0.toByte()) {
            // We trim out the first byte if 0
            val onlyOctetsArray = ByteArray(rawBytes.size - 1)
            System.arraycopy(rawBytes, 1, onlyOctetsArray, 0, rawBytes.size - 1)
            return onlyOctetsArray
        } else {
            return rawBytes
        }
    }

}
