/*
 * A continuation that saves owner and lock for a suspended E1_2.b call, and re-enters it on
 * resume.
 */
package app.misc;

import C.E1_2;

public final class LockedCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public J0.E_2 owner;

    public J0.j_2 lock;

    public Object result;
    public int label;

    public LockedCallContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return E1_2.b(null, null, this);
    }
}
