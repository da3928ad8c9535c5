/*
 * Binds raw bytes to a StatisticKey and compares them by content rather than by array reference.
 */
package app.stats

data class StatisticValue(val descriptor: StatisticKey, val data: ByteArray) {
    override fun hashCode(): Int {
        // Uses contentHashCode to stay consistent with equals, so two separately built [1, 2]
        // arrays under the same key hash alike.
        return descriptor.hashCode() * 31 + data.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatisticValue) return false
        return descriptor == other.descriptor && data.contentEquals(other.data)
    }

    override fun toString(): String {
        return "StatisticValue(descriptor=$descriptor, value=${data.contentToString()})"
    }
}
