/*
 * Turns suspending blocks and flows into RxJava types. Each subscription to a Completable or
 * Single launches its block as a new job in the held coroutine scope, hands the outcome to a
 * runner, and registers a cancellable that shares a flag with that runner.
 */
package calrelix

import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher
import java.util.concurrent.atomic.AtomicBoolean

class CoroutineRxScope(
        schedulerProvider: SchedulerProvider,
        coroutineScope: CoroutineScope,
) : IRxScope {

    @JvmField
    val coroutineScope = coroutineScope

    override fun runCoroutineToCompletable(block: suspend () -> Unit): Completable {
        return Completable.create { emitter ->
            val cancelled = AtomicBoolean(false)
            val job = coroutineScope.launch {
                BlockCallbackRunner(block, emitter, cancelled).runBlock()
            }
            // Setting the flag before cancelling keeps the runner's cancellation branch silent, so
            // disposing a subscription emits no OperationCancelException.
            emitter.setCancellable {
                cancelled.set(true)
                job.cancel()
            }
        }
    }

    override fun <T : Any> runCoroutineToSingle(block: suspend () -> T?): Single<T> {
        return Single.create { emitter ->
            val cancelled = AtomicBoolean(false)
            val job = coroutineScope.launch {
                ResultCallbackRunner(emitter, block, cancelled).runBlock()
            }
            // Uses the same flag-then-cancel order as the Completable path.
            emitter.setCancellable {
                cancelled.set(true)
                job.cancel()
            }
        }
    }

    override fun <T : Any> flowToObservable(flow: Flow<T>): Observable<T> {
        // Each Observable subscriber collects the flow anew through the publisher.
        return Observable.fromPublisher(flow.asPublisher())
    }
}
