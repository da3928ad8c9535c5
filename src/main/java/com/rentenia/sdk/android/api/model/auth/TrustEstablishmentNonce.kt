package com.rentenia.sdk.android.api.model.auth

/**
 * Nonce exchanged in trust establishment; each side sends its own.
 */
data class TrustEstablishmentNonce(
    val nonce: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrustEstablishmentNonce

        return nonce.contentEquals(other.nonce)
    }

    override fun hashCode(): Int {
        return nonce.contentHashCode()
    }
}
