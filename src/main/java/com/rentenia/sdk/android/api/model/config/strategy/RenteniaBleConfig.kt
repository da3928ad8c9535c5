package com.rentenia.sdk.android.api.model.config.strategy

import android.bluetooth.le.ScanRecord
import com.rentenia.sdk.android.api.model.config.BleConfig
import com.rentenia.sdk.android.api.model.config.scanAttribute.AdvertisementAddressScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.CompanyIdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.IdScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.ScanAttribute

/**
 * Configuration class for a scan that matches devices by company id, advertisement address and id
 * @param externalAttributes Collection of scan attributes to check scan result
 */
class RenteniaBleConfig(
    externalAttributes: List<ScanAttribute>
) : BleConfig(externalAttributes) {

    /**
     * Utility method that checks whether the required scan attributes are provided.
     *
     * @return true if all required attributes are present
     */
    override fun isValid(): Boolean {
        // All three kinds are required. device() needs an AdvertisementAddressScanAttribute and
        // throws without one.
        return attributes.any { it is CompanyIdScanAttribute }
                && attributes.any { it is AdvertisementAddressScanAttribute }
                && attributes.any { it is IdScanAttribute }
    }

    /**
     * Check every scan attribute against the manufacturer data of a scan record.
     *
     * @param manufacturerData Bytes of manufacturer data from a scan record
     * @param record Scan record returned after BLE scanning
     * @return true if all scan attributes match the manufacturer data
     */
    override fun match(manufacturerData: ByteArray, record: ScanRecord): Boolean {
        // The record is ignored. An empty attribute list matches everything, because all() on an
        // empty list is true.
        return attributes.all { it.match(manufacturerData) }
    }

    /**
     * Get the corresponding device from the scan result
     *
     * @param record byte array from the scan result
     * @return MAC address as the byte array
     */
    override fun device(record: ByteArray): ByteArray {
        // Only the first address attribute is used. first() throws NoSuchElementException when
        // there is none, so call this only on a valid config.
        return attributes.filterIsInstance<AdvertisementAddressScanAttribute>().first().getAddress(record)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenteniaBleConfig) return false

        // Equality compares attribute strings in order, so the same attributes in a different
        // order are not equal.
        return attributes.map{it.toString()} == other.attributes.map{it.toString()}
    }

    override fun hashCode(): Int {
        // Hashes the same string list that equals compares, keeping the two consistent.
        return attributes.map{it.toString()}.hashCode()
    }

    override fun toString(): String {
        return attributes.joinToString("\n")
    }
}
