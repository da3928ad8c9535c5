/*
 * Resume frame that stores the delivered result, marks state with the sign bit and re-enters
 * MimiController.applyState with itself.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MimiController.fetchStatus. */
public final class FetchStatusContinuation extends ContinuationImpl {
    public final MimiController controller;
    public int state;
    public Object result;

    public FetchStatusContinuation(MimiController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, so only the sign bit changes and the low bits keep the
        // state.
        state |= Integer.MIN_VALUE;
        return controller.applyState(this);
    }
}
