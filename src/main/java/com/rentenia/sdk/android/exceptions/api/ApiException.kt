package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * A feature API call failed on the device side (error status, unexpected answer).
 */
open class ApiException(message: String? = null, cause: Throwable? = null) : MsdkException(message, cause)
