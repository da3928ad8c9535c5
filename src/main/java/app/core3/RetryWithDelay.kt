package app.core3

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Kind 0 maps the error stream; kind 1 retries after 2 seconds until maxRetries is reached, then emits the error.
class RetryWithDelay(
    @JvmField val counter: Ref.IntRef,
    @JvmField val maxRetries: Int,
    @JvmField val scheduler: Scheduler,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val counter = this.counter
        val maxRetries = this.maxRetries
        val scheduler = this.scheduler
        return when (kind) {
            // The kind 1 instance handles each error and shares this counter.
            0 -> {
                val retry = RetryWithDelay(counter, maxRetries, scheduler, 1)
                (obj as Flowable<Any>).flatMap { retry.invoke(it) as Publisher<Any> }
            }
            else -> {
                val throwable = obj as Throwable
                // The check runs before the increment. With maxRetries 2 there are two 2000 ms
                // waits, and the third error is passed on. The count never resets.
                if (counter.element++ < maxRetries) {
                    return Flowable.timer(2000, TimeUnit.MILLISECONDS, scheduler)
                }
                val bufferSize = Flowable.bufferSize()
                return Flowable.error<Any>(throwable)
            }
        }
    }
}
