/*
 * Base for BLE scan configurations: subclasses decide whether scan data matches, extract a device
 * byte array and check validity, while attributes can be added in a chain.
 */
package com.rentenia.sdk.android.api.model.config

import android.bluetooth.le.ScanRecord
import com.rentenia.sdk.android.api.model.config.scanAttribute.ScanAttribute

abstract class BleConfig(
    val externalAttributes: List<ScanAttribute>
) {
    /**
     * Mutable copy of the constructor list, so addAttribute never changes externalAttributes.
     */
    val attributes = externalAttributes.toMutableList()
    abstract fun match(manufacturerData: ByteArray, record: ScanRecord): Boolean
    abstract fun device(record: ByteArray): ByteArray?
    abstract fun isValid(): Boolean

    fun addAttribute(attribute: ScanAttribute): BleConfig {
        attributes.add(attribute)
        return this
    }

    override fun toString(): String {
        return attributes.joinToString("\n")
    }
}
