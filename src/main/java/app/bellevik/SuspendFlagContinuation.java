/*
 * Keeps the result and label between suspensions and, when resumed, calls back into
 * BelleVikUseCase.
 */
package app.bellevik;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for checkBelleVik.
 */
public final class SuspendFlagContinuation extends ContinuationImpl {

    public boolean flag;
    public Object result;

    public final BelleVikUseCase owner;
    public int label;

    public SuspendFlagContinuation(BelleVikUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming always passes false as the first argument; a label of 2 becomes 0x80000002 once
        // the sign bit is set above.
        return this.owner.checkBelleVik(false, this);
    }
}
