/*
 * Holds the confirmation bytes and makes equality and hashing follow their content rather than the
 * array's identity.
 */
package com.rentenia.sdk.android.api.model.auth

/**
 * Confirmation value that closes trust establishment, computed from the nonces.
 */
data class TrustEstablishmentConfirmation(
    val confirmation: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes the cast below hold.
        if (javaClass != other?.javaClass) return false

        other as TrustEstablishmentConfirmation

        return confirmation.contentEquals(other.confirmation)
    }

    override fun hashCode(): Int {
        return confirmation.contentHashCode()
    }
}
