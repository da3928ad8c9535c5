/*
 * Runs a stored suspending lambda as the body of an RxJava Completable or Single. On subscribe it
 * merges the stored context into the global scope's context, wraps the emitter in a
 * ValueCallbackSubscriber coroutine, and registers a CancelAdapter so that disposing the
 * subscription cancels that coroutine. It then starts the lambda in DEFAULT mode. Both subscribe
 * methods follow this path and differ only in the emitter type and the mode passed: 0 for
 * Completable, 1 for Single.
 */
package reactive.await;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineContextKt;

import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class AwaitAdapter implements io.reactivex.rxjava3.core.CompletableOnSubscribe, SingleOnSubscribe {

    public final kotlin.coroutines.CoroutineContext scheduler;

    public final kotlin.coroutines.jvm.internal.SuspendLambda function;

    /**
     * variant is ignored; function must be a kotlin.coroutines.jvm.internal.SuspendLambda, or the cast throws.
     */
    public AwaitAdapter(kotlin.coroutines.CoroutineContext scheduler, Function2 function, int variant) {
        this.scheduler = scheduler;
        this.function = (kotlin.coroutines.jvm.internal.SuspendLambda) function;
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        kotlin.coroutines.CoroutineContext context = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, this.scheduler);
        ValueCallbackSubscriber valueCallbackSubscriber = new ValueCallbackSubscriber(context, (java.util.concurrent.atomic.AtomicReference<?>) emitter, 0);
        CancelAdapter cancelAdapter = new CancelAdapter(valueCallbackSubscriber);
        // The cancellable is registered before the coroutine starts, so a disposal at any later
        // point reaches it.
        emitter.setCancellable(cancelAdapter);
        // The coroutine is both the receiver and the completion, so the lambda's result or failure
        // comes back to its onCompleted or onCancelled.
        CoroutineStart.DEFAULT.invoke((Function2) this.function, valueCallbackSubscriber, valueCallbackSubscriber);
    }

    @Override
    public void subscribe(io.reactivex.rxjava3.core.SingleEmitter callback) {
        kotlin.coroutines.CoroutineContext context = CoroutineContextKt.newCoroutineContext(GlobalScope.INSTANCE, this.scheduler);
        // Mode 1 makes the coroutine report its result through SingleEmitter.onSuccess instead of
        // onComplete.
        ValueCallbackSubscriber valueCallbackSubscriber = new ValueCallbackSubscriber(context, (java.util.concurrent.atomic.AtomicReference<?>) callback, 1);
        callback.setCancellable(new CancelAdapter(valueCallbackSubscriber));
        CoroutineStart.DEFAULT.invoke((Function2) this.function, valueCallbackSubscriber, valueCallbackSubscriber);
    }
}
