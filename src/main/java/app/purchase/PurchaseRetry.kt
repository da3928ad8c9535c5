package app.purchase

import app.errors.RetryableException
import app.logging.Logger2
import kotlinx.coroutines.delay

/**
 * The retry of a purchase verification ([PurchaseVerifyFlow]), on its own: the project's
 * `retryOnFailure` of the grab-bag app/util2/AppUtilsKt.kt (which also holds copies of
 * kotlin-reflect internals and stays out), taken over unchanged. [block] runs up to [times] + 1
 * times; a failure that [shouldSkip] accepts is logged and retried at once, any other after
 * [delayMillis]; the last call's exception reaches the caller.
 */
suspend fun <T> retryOnFailure(
    times: Int = 5,
    delayMillis: Long = 1000L,
    shouldSkip: (Exception) -> Boolean,
    block: suspend () -> T
): T {
    var attempt = 0
    while (attempt < times) {
        try {
            return block()
        } catch (e: Exception) {
            if (shouldSkip(e)) {
                Logger2.instance.warnWithCause("Failed coroutines attempt, skipping...", e)
            } else {
                Logger2.instance.warnWithCause("Failed coroutines attempt, retrying in $delayMillis ms...", e)
                delay(delayMillis)
            }
        }
        attempt++
    }
    return block()
}

/**
 * Whether a failure is a [RetryableException]: the kind-28 role of the merged
 * app.connection.ConnectionLambda2 (`(o as Throwable) is RetryableException`), which
 * PurchaseVerifyFlow builds as `ConnectionLambda2(28)`.
 */
class RetryableFailure(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = (o as Throwable) is RetryableException
}
