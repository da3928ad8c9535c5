/*
 * Carries one chunk of streamed bytes with its block layout. A data class would compare the
 * ByteArray by reference, so equals, hashCode and toString are written by hand to use the array's
 * contents and size instead.
 */
package com.rentenia.sdk.android.api.model.udc

/**
 * A chunk of data streamed from the device, with its RTP block layout.
 */
class StreamData(
    val data: ByteArray,
    val isMetadata: Boolean,
    val blockCount: Int,
    val blockSize: Int,
    val bytesTotal: Int
) {
    /** The payload; the same array as [data]. */
    val bytes: ByteArray
        get() = data

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StreamData) return false
        // contentEquals compares element by element, so two distinct arrays holding the same bytes
        // match.
        return data.contentEquals(other.data) && isMetadata == other.isMetadata &&
                blockCount == other.blockCount && blockSize == other.blockSize && bytesTotal == other.bytesTotal
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + isMetadata.hashCode()
        result = 31 * result + blockCount
        result = 31 * result + blockSize
        result = 31 * result + bytesTotal
        return result
    }

    /**
     * Prints the array size rather than its bytes.
     */
    override fun toString(): String =
        "StreamData(size=${data.size}, isMetadata=$isMetadata, blockCount=$blockCount, blockSize=$blockSize, bytesTotal=$bytesTotal)"
}
