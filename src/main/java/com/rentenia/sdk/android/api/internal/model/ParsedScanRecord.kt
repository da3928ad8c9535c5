package com.rentenia.sdk.android.api.internal.model

/**
 * The class represents parsed scan record for BLE scan.
 */
data class ParsedScanRecord(val length: Int, val id: Int, val data: ByteArray) {

    /**
     * Type codes of Bluetooth advertising data structures.
     */
    companion object {
        const val TYPE_UUID16_INC = 0x02 // Incomplete List of 16-bit Service UUIDs
        const val TYPE_UUID32_INC = 0x04 // Incomplete List of 32-bit Service UUIDs
        const val TYPE_UUID128_INC = 0x06 // Incomplete List of 128-bit Service UUIDs
        const val TYPE_UUID16 = 0x03 // Complete List of 16-bit Service UUIDs
        const val TYPE_UUID32 = 0x05 // Complete List of 32-bit Service UUIDs
        const val TYPE_UUID128 = 0x07 // Complete List of 128-bit Service UUIDs
        const val TYPE_NAME_SHORT = 0x08 // Shortened Local Name
        const val TYPE_NAME = 0x09 // Complete Local Name
        const val TYPE_FLAGS = 0x01 //Used have a bitmap
        /**
         * This is AD type 0xFF read as a signed byte, so it matches an id taken from a byte
         * without masking.
         */
        const val TYPE_MANUFACTURE_SPECIFIC_DATA = -1 // Manufacturer Specific Data
        const val TYPE_CONN_INTERVAL = 0x12 // Slave Connection Interval Range
        const val TYPE_SERVICE_DATA = 0x16 // Service Data
        const val TYPE_TRANSMIT_POWER = 0x0A // Tx Power Level
    }

    // Compares the data array by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ParsedScanRecord
        if (length != other.length) return false
        if (id != other.id) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    /**
     * Uses the content hash of data so records that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = length
        result = 31 * result + id
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * Prints the bytes themselves instead of the array reference.
     */
    override fun toString(): String {
        return "ParsedScanRecord(length=$length, id=$id, data=${data.contentToString()})"
    }

}
