/*
 * A continuation that keeps state and the last result for a suspended Q_2.T0 call on owner, and
 * re-enters it on resume.
 */
package app.misc;

import C.Q_2;
import C.u_2;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public u_2 state;

    public Object result;
    public int label;

    public final Q_2 owner;

    public UpdateContinuation(Q_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits of label, so 1 becomes 0x80000001, and
        // then the call re-enters with a null argument.
        this.label |= Integer.MIN_VALUE;
        return Q_2.T0(this.owner, null, this);
    }
}
