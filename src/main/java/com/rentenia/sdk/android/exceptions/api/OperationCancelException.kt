package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * The operation was cancelled before it finished.
 */
class OperationCancelException(message: String? = "Operation cancelled") : MsdkException(message)
