package com.rentenia.sdk.android.exceptions

/**
 * Names a well-known SDK failure; carried by [MsdkException.errorCodeSpecifier] so callers can
 * tell failures apart without parsing messages.
 */
interface ErrorCodeSpecifier {
    val code: Int
    val description: String
}
