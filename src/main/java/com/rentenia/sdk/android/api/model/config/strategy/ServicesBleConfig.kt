package com.rentenia.sdk.android.api.model.config.strategy

import android.bluetooth.le.ScanRecord
import com.rentenia.sdk.android.api.model.config.BleConfig
import com.rentenia.sdk.android.api.model.config.scanAttribute.ScanAttribute
import com.rentenia.sdk.android.api.model.config.scanAttribute.ServicesCheckScanAttribute

/**
 * Configuration class for a scan that allows to divide manufacturer data check
 * and service check in case of SPP connection.
 * First step in checking the scan result is the service UUID check. When it detects the device with
 * the required UUID, it starts the check of manufacturer data from the scan record.
 *
 * @param externalAttributes Collection of scan attributes to check scan result
 */
class ServicesBleConfig(
    externalAttributes: List<ScanAttribute>
) : BleConfig(externalAttributes) {

    override fun isValid(): Boolean {
        return attributes.any { it is ServicesCheckScanAttribute }
    }

    /**
     * This strategy never extracts a device address.
     */
    override fun device(record: ByteArray): ByteArray? = null

    override fun match(manufacturerData: ByteArray, record: ScanRecord): Boolean {
        // Throws NoSuchElementException without a ServicesCheckScanAttribute. Only the first one
        // is checked, and any others are never matched.
        return if (attributes.filterIsInstance<ServicesCheckScanAttribute>().first().match(record)) {
            // Manufacturer data is checked only after the service check passes. With no other
            // attributes, the result is true.
            attributes.filter { it !is ServicesCheckScanAttribute }.all { it.match(manufacturerData) }
        } else false
    }
}
