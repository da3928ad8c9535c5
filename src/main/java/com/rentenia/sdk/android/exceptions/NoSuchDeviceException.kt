package com.rentenia.sdk.android.exceptions

/**
 * Exception for cases when Device was not found in repositories (not registered).
 */
class NoSuchDeviceException(msg: String) : MsdkException(msg)
