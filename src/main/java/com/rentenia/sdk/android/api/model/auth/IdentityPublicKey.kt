/*
 * Holds key data as a list of byte arrays; generated equality compares those arrays by reference.
 */
package com.rentenia.sdk.android.api.model.auth

data class IdentityPublicKey(
    val keyData: List<ByteArray>
)
