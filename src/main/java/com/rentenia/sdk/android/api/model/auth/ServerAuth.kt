/*
 * Holds a server's public key, random bytes, channel cipher list and signature, each with a type
 * code. Equality and hashing are overridden so that the ByteArray fields are compared by content.
 */
package com.rentenia.sdk.android.api.model.auth

data class ServerAuth(
    val publicKeyType: UByte,
    val publicKey: ByteArray,
    val random: ByteArray,
    val channelCiphers: List<ChannelCipher>,
    val signatureType: UByte,
    val signature: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerAuth

        if (publicKeyType != other.publicKeyType) return false
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!random.contentEquals(other.random)) return false
        // List equality calls ChannelCipher's generated equals, which compares its four UByte
        // fields by value.
        if (channelCiphers != other.channelCiphers) return false
        if (signatureType != other.signatureType) return false
        if (!signature.contentEquals(other.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = publicKeyType.hashCode()
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + random.contentHashCode()
        // The list's hash combines each ChannelCipher's value-based hash, which keeps it
        // consistent with equals.
        result = 31 * result + channelCiphers.hashCode()
        result = 31 * result + signatureType.hashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
