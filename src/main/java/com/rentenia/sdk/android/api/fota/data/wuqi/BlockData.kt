/*
 * Holds a byte block with a delay value, comparing and hashing the bytes by content.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

data class BlockData(
    var data:ByteArray,
    var delayTime:Long
){
    /**
     * Generated data class equality would compare arrays by reference, so this override uses
     * contentEquals for the bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlockData

        if (!data.contentEquals(other.data)) return false
        if (delayTime != other.delayTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + delayTime.hashCode()
        return result
    }
}
