/*
 * Builds a policy for a stream of errors. Kind 0 maps that stream and sends each error to a single
 * kind 1 instance that shares the counter. Kind 1 answers with a timer of delayMillis on
 * scheduler, or, past maxRetries, with the error itself.
 */
package app.core3

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Kind 0 maps the error stream; kind 1 retries after delayMillis until maxRetries is reached, then emits the error.
class RetryWithBackoff(
    @JvmField val counter: Ref.IntRef,
    @JvmField val maxRetries: Int,
    @JvmField val delayMillis: Int,
    @JvmField val scheduler: Scheduler,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val retry = RetryWithBackoff(counter, maxRetries, delayMillis, scheduler, 1)
                (obj as Flowable<Any>).flatMap { retry.invoke(it) as Publisher<Any> }
            }
            else -> {
                val throwable = obj as Throwable
                val counter = this.counter
                // The test uses the count from before the increment: with maxRetries 2, counts 0
                // and 1 give a delay and the third error is emitted.
                if (counter.element++ < maxRetries) {
                    return Flowable.timer(delayMillis.toLong(), TimeUnit.MILLISECONDS, scheduler)
                }
                val bufferSize = Flowable.bufferSize()
                return Flowable.error<Any>(throwable)
            }
        }
    }
}
