package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

/**
 * Exception for cases when plugin scope which, used in plugin operations is not initialized.
 */
class UninitializedPluginScopeException(msg: String) : MsdkException(msg)
