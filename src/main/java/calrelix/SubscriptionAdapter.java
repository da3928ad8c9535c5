package calrelix;

import kotlinx.coroutines.Job;
import Mw.C_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Runs the function in a coroutine scope and lets a subscriber cancel that job.
 */
public final class SubscriptionAdapter implements SingleOnSubscribe, vu.e_2 {
    public final CoroutineRxScope source;
    public final Function1 function;

    public SubscriptionAdapter(CoroutineRxScope coroutineRxScope, Function1 function1) {
        this.source = coroutineRxScope;
        this.function = function1;
    }

    @Override
    public void d(Fu.b_2 emitter) {
        // The runner and the canceller share this flag, so the runner can see a cancel made
        // through the subscription.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Job job = C_2.A(this.source.coroutineScope, null, null, new BlockCallbackRunner(this.function, emitter, atomicBoolean, null), 3);
        SubscriptionCanceller subscriptionCanceller = new SubscriptionCanceller(job, atomicBoolean, 1);
        // The job is launched before the canceller is attached, so it may already be running when
        // cancel arrives.
        Bu.d_2.set(emitter, new Bu.b_2(subscriptionCanceller, 0));
    }

    @Override
    public void e(Ku.a_2 emitter) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Job job = C_2.A(this.source.coroutineScope, null, null, new ResultCallbackRunner(emitter, this.function, atomicBoolean, null), 3);
        // Cancelling through the emitter cancels the job.
        emitter.c(new SubscriptionCanceller(job, atomicBoolean, 0));
    }
}
