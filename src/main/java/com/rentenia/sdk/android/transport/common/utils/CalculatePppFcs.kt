package com.rentenia.sdk.android.transport.common.utils

/**
 * 16-bit frame check sequence of the PPP-style frames (RFC 1662 FCS-16: reflected polynomial
 * 0x8408, table driven).
 */
object CalculatePppFcs {

    /** Starting value for a new calculation. */
    const val ppp_fcs_init = 0xFFFF

    private val fcsTable = IntArray(256) { index ->
        var value = index
        repeat(8) {
            value = if (value and 1 != 0) (value ushr 1) xor 0x8408 else value ushr 1
        }
        value and 0xFFFF
    }

    /**
     * Folds length bytes of data, starting at offset, into fcs. To continue over data split into
     * chunks, pass the previous result back as fcs.
     */
    fun pppCalculateFcs(data: ByteArray, offset: Int, length: Int, fcs: Int): Int {
        var result = fcs and 0xFFFF
        for (i in offset until offset + length) {
            result = (result ushr 8) xor fcsTable[(result xor data[i].toInt()) and 0xFF]
        }
        return result and 0xFFFF
    }
}
