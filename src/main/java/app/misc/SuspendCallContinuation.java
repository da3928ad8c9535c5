/*
 * A continuation that keeps owner and gate for a suspended D1_2.h call, and re-enters it when
 * resumed.
 */
package app.misc;

import C.D1_2;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public J0.E_2 owner;

    public J0.j_2 gate;

    public Object result;
    public int label;


    public SuspendCallContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits of label, so 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return D1_2.h(null, null, this);
    }
}
