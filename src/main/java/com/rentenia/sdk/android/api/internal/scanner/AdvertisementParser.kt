package com.rentenia.sdk.android.api.internal.scanner

import com.rentenia.sdk.android.api.internal.model.ParsedScanRecord

/**
 * Splits BLE advertisement data into its length/type/data records.
 */
interface AdvertisementParser {

    fun getAllRecords(packet: ByteArray): List<ParsedScanRecord>

    /** The first record of the given type, or null. */
    fun getRecord(packet: ByteArray, id: Int): ParsedScanRecord?
}
