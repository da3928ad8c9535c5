package com.rentenia.sdk.android.exceptions

/**
 * Base exception of the device SDK. Either a message or an [ErrorCodeSpecifier] describes the
 * failure; when only the specifier is given its description becomes the message.
 */
open class MsdkException(
    message: String? = null,
    cause: Throwable? = null,
    val errorCodeSpecifier: ErrorCodeSpecifier? = null
) : Exception(message ?: errorCodeSpecifier?.description, cause)
