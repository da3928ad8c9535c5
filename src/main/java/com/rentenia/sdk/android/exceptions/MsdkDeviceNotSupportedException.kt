package com.rentenia.sdk.android.exceptions

/**
 * No device configuration matches the device.
 */
class MsdkDeviceNotSupportedException(message: String?, cause: Throwable? = null) : MsdkException(message, cause)
