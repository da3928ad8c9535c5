/*
 * Resume frame that stores the delivered result, marks state with the sign bit and re-enters
 * MultipointController.awaitResult with itself.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MultipointController.step. */
public final class JobStepContinuation extends ContinuationImpl {
    public final MultipointController stepper;
    public int state;
    public Object result;

    public JobStepContinuation(MultipointController stepper, ContinuationImpl completion) {
        super(completion);
        this.stepper = stepper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; a state of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return stepper.awaitResult(this);
    }
}
