/*
 * Wraps one key identifier, with equality and hashing based on the array's bytes rather than its
 * reference.
 */
package com.rentenia.sdk.android.api.model.auth

data class ClientHello(
    val keyID: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClientHello

        if (!keyID.contentEquals(other.keyID)) return false

        return true
    }

    /**
     * Matches equals, so two ClientHello objects with the same bytes hash alike.
     */
    override fun hashCode(): Int {
        return keyID.contentHashCode()
    }
}
