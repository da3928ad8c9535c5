package com.rentenia.sdk.android.api.model.config.scanAttribute

/**
 * A rule that a BLE scan result has to meet for a configuration to match it.
 */
interface ScanAttribute {
    fun match(scanData: Any): Boolean
}
