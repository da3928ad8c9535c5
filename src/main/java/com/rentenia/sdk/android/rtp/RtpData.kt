package com.rentenia.sdk.android.rtp

/**
 * RTP data received for a particular stream.
 *
 * @param isMetadata Flag indicating that this is a stream metadata instead of data
 * @param timestamp Timestamp after which this data was sent from the device
 * @param sequenceNumber Sequence number of the data within the current session
 * @param blockCount Number of data blocks sent from the device
 * @param blockSize Size of blocks sent from the device
 * @param bytesTotal Size of the data
 * @param data Raw data received
 */
data class RtpData(
    val isMetadata: Boolean,
    val sid: Int,
    val timestamp: Int,
    val sequenceNumber: Int,
    val blockCount: Int,
    val blockSize: Int,
    val bytesTotal: Int,
    val data: ByteArray,
) {
    /**
     * `data` is a ByteArray, so its bytes are compared by content. `bytesTotal` is left out here
     * and in `hashCode`, and both must list the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RtpData

        if (isMetadata != other.isMetadata) return false
        if (sid != other.sid) return false
        if (timestamp != other.timestamp) return false
        if (sequenceNumber != other.sequenceNumber) return false
        if (blockCount != other.blockCount) return false
        if (blockSize != other.blockSize) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Must cover exactly the fields `equals` compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = isMetadata.hashCode()
        result = 31 * result + sid
        result = 31 * result + timestamp
        result = 31 * result + sequenceNumber
        result = 31 * result + blockCount
        result = 31 * result + blockSize
        result = 31 * result + data.contentHashCode()
        return result
    }

    companion object {
        const val VALUE_NOT_AVAILABLE = -1
    }

}
