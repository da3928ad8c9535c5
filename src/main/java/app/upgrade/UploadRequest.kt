/*
 * Holds one upload's bytes, its flush, acknowledgement and RWCP options, and the listener to
 * report to. equals and hashCode compare the bytes by content, where a plain data class would
 * compare the array by reference. Two null arrays count as equal, and a null array hashes as 0.
 */
package app.upgrade

import com.jieli.bluetooth.tool.callback.f_2

internal data class UploadRequest(
    val data: ByteArray?,
    val isFlushed: Boolean,
    val isAcknowledged: Boolean,
    val useRwcp: Boolean,
    val upgradeMessageListener: f_2,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadRequest

        if (!data.contentEquals(other.data)) return false
        if (isFlushed != other.isFlushed) return false
        if (isAcknowledged != other.isAcknowledged) return false
        if (useRwcp != other.useRwcp) return false
        if (upgradeMessageListener != other.upgradeMessageListener) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + isFlushed.hashCode()
        result = 31 * result + isAcknowledged.hashCode()
        result = 31 * result + useRwcp.hashCode()
        result = 31 * result + upgradeMessageListener.hashCode()
        return result
    }
}
