/*
 * Holds a client's public key, random bytes and signature, each tagged with an unsigned-byte type
 * code. Equality and hashing are overridden because the three ByteArray fields would otherwise be
 * compared by reference.
 */
package com.rentenia.sdk.android.api.model.auth

data class ClientAuth(
    val publicKeyType: UByte,
    val publicKey: ByteArray,
    val random: ByteArray,
    val signatureType: UByte,
    val signature: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClientAuth

        if (publicKeyType != other.publicKeyType) return false
        // contentEquals compares the arrays byte by byte, so separately built copies of the same
        // key still match.
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!random.contentEquals(other.random)) return false
        if (signatureType != other.signatureType) return false
        if (!signature.contentEquals(other.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publicKeyType.hashCode()
        // hashCode uses contentHashCode for the same fields equals compares, so equal objects
        // always get equal hashes.
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + random.contentHashCode()
        result = 31 * result + signatureType.hashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }

    companion object {
        /**
         * Both codes are 0u, but each belongs to its own field.
         */
        const val PUBLIC_KEY_TYPE_P256: UByte = 0u
        const val SIGNATURE_TYPE_P256: UByte = 0u
    }
}
