package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when initialization of library was failed.
 */
class LibraryInitializationException(msg: String) : MsdkException(msg)
