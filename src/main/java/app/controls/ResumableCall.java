/*
 * Continuation for resuming ControlsFilterUseCase.getControlsFor after a suspension, keeping a
 * head gesture type, the resumed result and the label.
 */
package app.controls;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.headset.HeadGestureType;

public final class ResumableCall extends ContinuationImpl {
    public HeadGestureType context;
    public Object result;
    public int label;
    public final ControlsFilterUseCase owner;

    public ResumableCall(ControlsFilterUseCase context, ContinuationImpl continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then re-enters getControlsFor with a null first argument and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getControlsFor(null, this);
    }
}
