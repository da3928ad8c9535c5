/*
 * Holds a list of ciphertext byte arrays; generated equality compares those arrays by reference.
 */
package com.rentenia.sdk.android.api.model.auth

data class KeyAgreementFinished(
    val channelCipherTexts: List<ByteArray>
)
