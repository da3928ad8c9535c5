/*
 * Resume point for loadGestureCalibration: on resume it stores the result and re-enters that
 * method with itself.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetGestureCalibrationUseCase owner;

    public ForwardContinuation(GetGestureCalibrationUseCase getGestureCalibrationUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = getGestureCalibrationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the step number readable in the low bits; for example, label 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadGestureCalibration(this);
    }
}
