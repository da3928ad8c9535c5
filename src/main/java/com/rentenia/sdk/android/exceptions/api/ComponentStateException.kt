package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when specific component of library is in inappropriate state for some reason.
 */
class ComponentStateException constructor(msg: String) : MsdkException(msg)
