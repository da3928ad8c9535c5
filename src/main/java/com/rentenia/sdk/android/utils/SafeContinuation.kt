/*
 * Wraps a cancellable coroutine continuation so callbacks can deliver a value or a failure. Every
 * path goes through continueWith, which forwards the result only while the continuation is still
 * active.
 */
package com.rentenia.sdk.android.utils

import kotlinx.coroutines.CancellableContinuation as j_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class SafeContinuation<T>(private val continuation: j_2<T>) : Continuation<T> {

    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) = continueWith(result)

    fun continueWithSuccess(value: T) = continueWith(Result.success(value))

    fun continueWithFailure(exception: Throwable) = continueWith(Result.failure(exception))

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    /**
     * A result that arrives after cancellation or after a first resume is dropped rather than
     * forwarded.
     */
    fun continueWith(result: Result<T>) {
        // only resume while the continuation is still active
        if (continuation.isActive) {
            continuation.resumeWith(result)
        }
    }
}
