package retry

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Retry operators for RxJava streams.
 */
object RetryHelper {

    /**
     * Resubscribes after an error, waiting delayMs on the scheduler before each new attempt, at most
     * maxRetries times; the error after the last attempt is passed on.
     */
    fun <T : Any> Observable<T>.retryWithDelay(maxRetries: Int, delayMs: Long, scheduler: Scheduler): Observable<T> =
        retryWhen { errors ->
            var attempt = 0
            errors.flatMap { error ->
                if (attempt++ < maxRetries) {
                    Observable.timer(delayMs, TimeUnit.MILLISECONDS, scheduler)
                } else {
                    Observable.error(error)
                }
            }
        }
}
