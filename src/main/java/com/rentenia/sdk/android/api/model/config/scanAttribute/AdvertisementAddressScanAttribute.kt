/*
 * Decides whether raw advertisement bytes hold a classic address at a configured index range, and
 * rebuilds the full address by joining those bytes with configured extra bytes. match only checks
 * that the range fits the data. getAddress copies the range and passes it to assembleAddress, so
 * it relies on match having passed first.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddress
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType.FULL
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType.HIGH_BYTES
import com.rentenia.sdk.android.api.model.config.AdvertisementMacAddressType.LOW_BYTES
import com.rentenia.sdk.android.api.model.config.DataRange
import java.util.Locale

internal data class AdvertisementAddressScanAttribute(
    private val classicAddressRange: DataRange,
    private val advertisementMacAddress: AdvertisementMacAddress =
        AdvertisementMacAddress(AdvertisementMacAddressType.FULL)
) : ByteArrayScanAttribute() {

    @VisibleForTesting
    fun assembleAddress(addressFromAdvertPkg: ByteArray): ByteArray {
        return when (advertisementMacAddress.type) {
            FULL -> addressFromAdvertPkg
            HIGH_BYTES -> advertisementMacAddress.extraAddress + addressFromAdvertPkg
            LOW_BYTES -> addressFromAdvertPkg + advertisementMacAddress.extraAddress
        }
    }

    /**
     * The range end is exclusive, as in copyOfRange, and is not bounds-checked here. Call this
     * only after match returns true, or an out-of-range index throws.
     */
    fun getAddress(scanData: ByteArray) =
        assembleAddress(scanData.copyOfRange(classicAddressRange.first, classicAddressRange.last))

    override fun match(scanData: Any) = isValidRange(scanData, classicAddressRange)

    override fun toString(): String {
        // The concatenation line appears only for non-FULL types and lists the extra bytes as
        // two-digit uppercase hex.
        val advertAddrTypeDescription =
            if (advertisementMacAddress.type != FULL) " concatenate bytes " +
                advertisementMacAddress.extraAddress.joinToString(
                    ", ", "[", "]", transform = { String.format(Locale.ROOT, "%02X", it) }
                ) + "\n"
            else ""

        return "BR/EDR decoded address:\n" +
            "\tAddress indices from ${classicAddressRange.first} to ${classicAddressRange.last}\n" +
            "\tAddress type is ${advertisementMacAddress.type}\n" + "\t$advertAddrTypeDescription"
    }
}
