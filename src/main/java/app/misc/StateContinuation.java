/*
 * A continuation for a suspended Q_2.R0 call on owner; on resume it stores the result and calls
 * back in.
 */
package app.misc;

import C.Q_2;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public Object result;
    public int label;
    public final Q_2 owner;

    public StateContinuation(Q_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits of label, so 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Q_2.R0(this.owner, this);
    }
}
