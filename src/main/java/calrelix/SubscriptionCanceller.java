package calrelix;

import io.reactivex.rxjava3.functions.Cancellable;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancels a subscription's job and records that the cancel came from here.
 */
public final class SubscriptionCanceller implements Cancellable {
    public final int kind;
    public final Job job;
    public final AtomicBoolean cancelled;

    public SubscriptionCanceller(Job job, AtomicBoolean atomicBoolean, int k) {
        this.kind = k;
        this.job = job;
        this.cancelled = atomicBoolean;
    }

    @Override
    public final void cancel() {
        // Both kinds act the same. The flag is set only when the job is active, and before
        // it is cancelled, so it is already true when that call runs.
        switch (this.kind) {
            case 0:
                Job job2 = this.job;
                if (job2.isActive()) {
                    this.cancelled.set(true);
                    job2.cancel((java.util.concurrent.CancellationException) null);
                }
                break;
            default:
                Job job22 = this.job;
                if (job22.isActive()) {
                    this.cancelled.set(true);
                    job22.cancel((java.util.concurrent.CancellationException) null);
                }
                break;
        }
    }
}
