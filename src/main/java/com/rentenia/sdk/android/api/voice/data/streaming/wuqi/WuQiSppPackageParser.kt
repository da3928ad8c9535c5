/*
 * Checks and unpacks SPP packets. A packet is accepted when its first seven bytes match a fixed
 * header, and the Opus frames inside are located by a count byte and per-frame length bytes. A
 * range that runs past the array gives an empty list or skips that frame.
 */
package com.rentenia.sdk.android.api.voice.data.streaming.wuqi

import com.rentenia.sdk.android.logger.L
import com.rentenia.sdk.android.transport.utils.toLogString as toReadableString

internal class WuQiSppPackageParser {

    private val renteniaPackageHeader = byteArrayOf(0x09, 0xFF.toByte(), 0x00, 0x00, 0x01, 0x07, 0x8F.toByte())
    /**
     * With the exclusive end in getBytes, this covers indices 0 to 6, which are the seven header
     * bytes.
     */
    private val headerRange = IntRange(0, 7)
    /**
     * Only index 13 is copied, so the count is a single byte.
     */
    private val opusPkgCountRange = IntRange(0x0D, 0x0E)

    // The range's last index is exclusive
    private fun ByteArray.getBytes(range: IntRange) = copyOfRange(range.first, range.last)

    fun isValidSppPackage(sppPackage: ByteArray): Boolean {

        if (sppPackage.size < 7) {
            L.e("Invalid SPP Package header: Insufficient length: ${sppPackage.size}")
            return false
        }

        val header = sppPackage.getBytes(headerRange)

        if (!header.contentEquals(renteniaPackageHeader)) {
            L.e("Invalid SPP Package header: ${header.toReadableString()}")
            return false
        }

        return true
    }

    fun extractOpusData(sppPackage: ByteArray): List<ByteArray> {

        try {
            // toShort sign-extends, so a count byte of 0x80 or above is negative and no frame is
            // read.
            var opusPackagesCount = sppPackage.getBytes(opusPkgCountRange)[0].toShort()
            val res = mutableListOf<ByteArray>()
            // Example: with offset 14, a frame's length byte is at 16 and its data starts at 17. A
            // length of 20 copies indices 17 to 36 and moves offset to 37.
            var offset = 14

            while (opusPackagesCount-- > 0) {

                try {
                    val packageLengthArrayRange = IntRange(offset + 2, offset + 3)
                    val packageLengthArray = sppPackage.getBytes(packageLengthArrayRange)
                    val packageLength = packageLengthArray[0].toShort()
                    val packageRange = IntRange(offset + 3, offset + 3 + packageLength)

                    try {
                        val packageArray = sppPackage.getBytes(packageRange)
                        res.add(packageArray)
                        offset += packageLength + 3
                    } catch (e: Exception) {
                        L.e("Unable to extract opus data: ${e.message}")
                        // On this path offset is not advanced, but the count has already dropped
                        // by one.
                        continue
                    }

                } catch (e: Exception) {
                    L.e("Unable to extract opus packages length")
                    // This is reached when the length byte lies past the end of the array, and it
                    // discards frames already collected.
                    return emptyList()
                }
            }

            return res

        } catch (e: Exception) {
            L.e("Unable to extract opus packages count")
            return emptyList()
        }
    }
}
