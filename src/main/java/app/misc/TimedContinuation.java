/*
 * A continuation that keeps time and the last result for a suspended owner.G call, and re-enters
 * it when resumed.
 */
package app.misc;

import C.L0_2;

public final class TimedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public Object result;
    public int label;
    public long time;
    public final L0_2 owner;

    public TimedContinuation(L0_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set while its low bits stay, and the call then re-enters with
        // both longs at 0.
        this.label |= Integer.MIN_VALUE;
        return owner.G(0L, 0L, this);
    }
}
