/*
 * Describes one channel's cipher settings as unsigned bytes; the companion constants give the
 * three cipher suite codes: 0, 1 and 2.
 */
package com.rentenia.sdk.android.api.model.auth

data class ChannelCipher(
    val channelId: UByte,
    val cipherSuite: UByte,
    val nonceLength: UByte,
    val authenticationTagLength: UByte,
) {
    companion object {
        /**
         * Each code is meant for the cipherSuite field.
         */
        const val CIPHER_SUITE_AES_CCM: UByte = 0u
        const val CIPHER_SUITE_AES_GCM: UByte = 1u
        const val CIPHER_SUITE_CHACHA20_POLY1305: UByte = 2u
    }
}
