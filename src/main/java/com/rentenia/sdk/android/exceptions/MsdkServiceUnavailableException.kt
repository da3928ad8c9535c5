package com.rentenia.sdk.android.exceptions

/**
 * Exception for cases when serviceId for configured service id was not found.
 */
class MsdkServiceUnavailableException(
    msg: String? = "Method not available for the device",
    cause: Throwable? = null
) : MsdkException(msg, cause)
