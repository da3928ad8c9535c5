package com.rentenia.sdk.android.exceptions

/**
 * A request got no answer in time; the original timeout, if any, is kept as cause.
 */
class CustomTimeoutException(message: String?, cause: Throwable? = null) : MsdkException(message, cause)
