/*
 * Keys an image chunk by id and index.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

data class ImageIndexData(var imageId: Byte,var imageIndex:Int,var data: ByteArray,var repeatTimes:Int = 0,var timeOutCount:Int = 0) {
    /**
     * Only id and index count, so two chunks with different bytes or counters are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageIndexData

        if (imageId != other.imageId) return false
        if (imageIndex != other.imageIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Kept in step with equals: id 2 and index 5 hash to 2 * 31 + 5 = 67.
        return imageId.toInt() * 31 + imageIndex
    }
}
