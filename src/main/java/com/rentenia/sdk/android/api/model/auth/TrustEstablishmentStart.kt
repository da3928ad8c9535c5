package com.rentenia.sdk.android.api.model.auth

/**
 * First step of trust establishment: the client's ephemeral public key.
 */
data class TrustEstablishmentStart(
    val publicKey: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrustEstablishmentStart

        return publicKey.contentEquals(other.publicKey)
    }

    override fun hashCode(): Int {
        return publicKey.contentHashCode()
    }
}
