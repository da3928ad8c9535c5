package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when initialization of required component was failed.
 */
class ComponentInitializationException internal constructor(msg: String) : MsdkException(msg)
