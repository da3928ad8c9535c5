/*
 * Holds a byte array and an optional onSent provider with value semantics: equality, hash and text
 * all use the array's contents rather than its identity.
 */
package app.transport

import app.dispatch.DeferredProvider

class RwcpData(
    val bytes: ByteArray,
    val onSent: DeferredProvider?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        val otherData = other as RwcpData

        // Two instances with equal bytes and equal onSent are equal, and hashCode uses
        // contentHashCode so it agrees with this.
        if (!bytes.contentEquals(otherData.bytes)) return false
        if (onSent != otherData.onSent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + (onSent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("RWCPData(")
            .append("bytes=")
            .append(bytes.contentToString())
            .append(", onSent=")
            .append(onSent)
            .append(")")
            .toString()
    }
}
