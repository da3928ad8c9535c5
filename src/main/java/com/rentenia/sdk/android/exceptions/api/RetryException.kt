package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when operation, which will occur while sending file was failed and requires retry,
 * otherwise it will be a failure.
 */
class RetryException internal constructor(s: String) : MsdkException(s)
