package com.rentenia.sdk.android.udc.contract

import com.rentenia.sdk.android.exceptions.ErrorCodeSpecifier

/**
 * The stream handle was never opened (or was already closed).
 */
object StreamNotOpenedException : ErrorCodeSpecifier {
    override val code: Int = 1
    override val description: String = "Stream is not opened"
}

/**
 * The stream is opened but start() has not been called yet.
 */
object StreamNotStartedException : ErrorCodeSpecifier {
    override val code: Int = 2
    override val description: String = "Stream is not started"
}
