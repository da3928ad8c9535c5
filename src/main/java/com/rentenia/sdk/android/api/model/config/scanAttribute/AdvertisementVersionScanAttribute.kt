/*
 * Matches scan data whose version byte, or one nibble of it, equals the configured version number.
 * It reads only the first byte of the configured range, after checking that the range fits the
 * data.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import com.rentenia.sdk.android.api.model.config.AdvertisementVersion
import com.rentenia.sdk.android.api.model.config.Nibble.ALL
import com.rentenia.sdk.android.api.model.config.Nibble.HIGH
import com.rentenia.sdk.android.api.model.config.Nibble.LOW

internal data class AdvertisementVersionScanAttribute(private val version: AdvertisementVersion) :
    ByteArrayScanAttribute() {

    override fun match(scanData: Any): Boolean {
        // The bounds check must come first, since getData casts and copies without checking.
        if (!isValidRange(scanData, version.range)) return false
        val dataByte = getData(scanData, version.range)[0]
        val expectedValue = when (version.nibble) {
            // HIGH masks and then shifts, so byte 0x35 gives 3 and LOW gives 5. ALL compares the
            // whole signed byte, so 0xF0 compares as -16.
            HIGH -> (dataByte.toInt() and 0xf0 shr 4)
            LOW -> (dataByte.toInt() and 0xf).toByte()
            ALL -> dataByte
        }

        return expectedValue.toShort() == version.version
    }

    override fun toString(): String =
        "Advertisement version:\n" +
            "\tversion: ${version.version}\n" +
            "\tData range from ${version.range.first} to ${version.range.last}\n" +
            "\tNibble: ${version.nibble}\n"
}
