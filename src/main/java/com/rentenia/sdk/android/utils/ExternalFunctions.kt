/*
 * Coroutine helpers: one turns a callback-style block into a suspending call that fails once its
 * timeout passes, the other polls a suspending function until cancelled, waiting longer while its
 * result keeps repeating.
 */
package com.rentenia.sdk.android.utils

import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

suspend fun <T> suspendWithTimeout(
    timeout: Duration = 3.seconds,
    block: (SafeContinuation<T>) -> Unit
): T = withTimeout(timeout) {
    suspendCancellableCoroutine<T> { continuation ->
        block(SafeContinuation(continuation))
    }
}

fun <T> triggerWithBackoff(
    initialIntervalMillis: Long = 5000,
    maxIntervalMillis: Long = 40000,
    backoffMultiplier: Float = 1.5f,
    suspendedFunction: suspend () -> T
): Flow<T> {
    return flow {
        var currentIntervalMillis = initialIntervalMillis
        var previousResult: T? = null
        // Runs until the collector's coroutine is cancelled; a cancellation during the delay also
        // ends the loop.
        while (currentCoroutineContext().isActive) {
            val currentResult = suspendedFunction.invoke()
            emit(currentResult)

            // Equal consecutive results grow the wait by the multiplier up to the cap, e.g. 5000,
            // 7500, 11250, 16875, 25312, 37968, then 40000 ms; any change resets it to 5000. The
            // first result is compared against null.
            currentIntervalMillis = if (previousResult == currentResult) {
                // Apply exponential backoff for same consecutive results
                min((currentIntervalMillis * backoffMultiplier).toLong(), maxIntervalMillis)
            } else {
                initialIntervalMillis
            }

            delay(currentIntervalMillis)
            previousResult = currentResult
        }
    }
}
