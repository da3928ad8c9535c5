/*
 * Matches a ScanRecord that advertises at least one of the listed service UUIDs. Any other input
 * type never matches.
 */
package com.rentenia.sdk.android.api.model.config.scanAttribute

import android.bluetooth.le.ScanRecord
import java.util.UUID

internal class ServicesCheckScanAttribute(private val services: List<UUID>) :
    ScanAttribute {

    override fun match(scanData: Any): Boolean =
        if (scanData is ScanRecord) {
            val serviceList = scanData.serviceUuids?.map { it.uuid }
            // A record with null or no service UUIDs fails. An empty services list also never
            // matches, because any finds nothing.
            if (serviceList.isNullOrEmpty()) false
            else serviceList.any { services.contains(it) }
        } else false

    override fun toString() = if (services.isNotEmpty()) {
        "Mandatory services:\n\t" +
            services.joinToString("\n\t") + "\n"
    } else "No mandatory services"
}
