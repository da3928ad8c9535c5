package app.experience.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Runs [block] up to [times] times. After a failed try it waits, starting at [initialDelayMillis]
 * and growing by [factor] up to [maxDelayMillis], then tries again; the last try's failure is
 * thrown to the caller. Cancellation is never retried.
 */
suspend fun <T> retryWithBackoff(
    times: Int,
    initialDelayMillis: Long,
    maxDelayMillis: Long,
    factor: Double,
    block: suspend () -> T,
): T {
    var currentDelay = initialDelayMillis
    repeat(times - 1) {
        try {
            return block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // fall through to the wait and the next try
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
    }
    return block()
}
