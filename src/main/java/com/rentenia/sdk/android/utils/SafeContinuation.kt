package com.rentenia.sdk.android.utils

import Mw.j_2
import androidx.room.b0_2

/**
 * Success and failure both go through continueWith, so a resume after the continuation stops being
 * active is dropped.
 */
class SafeContinuation<T>(private val continuation: j_2) {

    fun continueWithSuccess(value: T) = continueWith(value)

    fun continueWithFailure(exception: Throwable) = continueWith(b0_2.o(exception))

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.i(handler)

    fun continueWith(result: Any?) {
        // only resume while the continuation is still active
        if (continuation.a()) {
            continuation.resumeWith(result)
        }
    }
}
