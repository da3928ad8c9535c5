/*
 * Resume frame that stores the delivered result, marks state with the sign bit and re-enters
 * SideToneController.isEnabled with itself.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of SideToneController.getState2. */
public final class SideToneStateContinuation extends ContinuationImpl {
    public final SideToneController controller;
    public int state;
    public Object result;

    public SideToneStateContinuation(SideToneController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 sets just the top bit, so a state of 1 becomes 0x80000001.
        state |= 0x80000000;
        return controller.isEnabled(this);
    }
}
