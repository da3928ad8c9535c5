/*
 * Bridges RxJava Single and Completable subscriptions onto coroutines. Each subscribe launches a
 * job in the source's coroutine scope that runs the stored function through a runner bound to the
 * emitter. It then registers a SubscriptionCanceller on that emitter, so disposing the
 * subscription cancels the job. One AtomicBoolean per subscription is handed to both the runner
 * and the canceller.
 */
package calrelix;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class SubscriptionAdapter implements SingleOnSubscribe, CompletableOnSubscribe {
    public final CoroutineRxScope source;
    public final Function1 function;

    public SubscriptionAdapter(CoroutineRxScope coroutineRxScope, Function1 function1) {
        this.source = coroutineRxScope;
        this.function = function1;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // The flag is created per call, so subscribers never share cancellation state.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Job job = BuildersKt.launch(this.source.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BlockCallbackRunner(this.function, emitter, atomicBoolean).runBlock(cont));
        // Kind 1 is used here and kind 0 for Single, but the canceller behaves the same for both.
        SubscriptionCanceller subscriptionCanceller = new SubscriptionCanceller(job, atomicBoolean, 1);
        // If the subscriber has already disposed, RxJava invokes the cancellable at once, which
        // cancels the job if it is still active.
        emitter.setCancellable(subscriptionCanceller);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Job job = BuildersKt.launch(this.source.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ResultCallbackRunner(emitter, this.function, atomicBoolean).runBlock(cont));
        emitter.setCancellable(new SubscriptionCanceller(job, atomicBoolean, 0));
    }
}
