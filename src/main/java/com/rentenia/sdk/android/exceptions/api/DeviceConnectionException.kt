/*
 * MsdkException subtype passing the message and the optional throwable on to the base.
 */
package com.rentenia.sdk.android.exceptions.api

import com.rentenia.sdk.android.exceptions.MsdkException

class DeviceConnectionException constructor(
    message: String,
    throwable: Throwable? = null
) : MsdkException(message, throwable)
