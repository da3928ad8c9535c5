/*
 * A continuation that keeps mutex, state and the last result for a suspended Q_2.S0 call on owner,
 * and re-enters it on resume.
 */
package app.misc;

import C.Q_2;
import C.t_2;

public final class TargetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public E.b_2 mutex;

    public t_2 state;
    public Object result;
    public int label;
    public final Q_2 owner;

    public TargetContinuation(Q_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the low bits of label are preserved, and the call then
        // re-enters with a null second argument.
        this.label |= Integer.MIN_VALUE;
        return Q_2.S0(this.owner, null, this);
    }
}
