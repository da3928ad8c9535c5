/*
 * MsdkException subtype; the message may be null and the cause defaults to null.
 */
package com.rentenia.sdk.android.exceptions

class MsdkDeviceDisconnectedException(message: String?, cause: Throwable? = null) : MsdkException(message, cause)
