package calrelix;

import Au.f_2;

import Mw.A0_2;
import Mw.r0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancels a subscription's job and records that the cancel came from here.
 */
public final class SubscriptionCanceller implements f_2 {
    public final int kind;
    public final A0_2 job;
    public final AtomicBoolean cancelled;

    public SubscriptionCanceller(A0_2 job, AtomicBoolean atomicBoolean, int k) {
        this.kind = k;
        this.job = job;
        this.cancelled = atomicBoolean;
    }

    @Override
    public final void cancel() {
        // Both kinds act the same. The flag is set only when job.a() holds, and before
        // job.b(null), so it is already true when that call runs.
        switch (this.kind) {
            case 0:
                r0_2 job2 = this.job;
                if (job2.a()) {
                    this.cancelled.set(true);
                    job2.b(null);
                }
                break;
            default:
                r0_2 job22 = this.job;
                if (job22.a()) {
                    this.cancelled.set(true);
                    job22.b(null);
                }
                break;
        }
    }
}
