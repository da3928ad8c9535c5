/*
 * Saved suspension state for BassCrusherCapability.applySettings, holding a Float, the last
 * resumed result and a label. On resumption it records the result, sets the label's sign bit and
 * calls applySettings again with itself as the continuation.
 */
package app.crusher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatResumeContinuation extends ContinuationImpl {
    public Float value;
    public Object result;
    public int label;
    public final BassCrusherCapability capability;

    public FloatResumeContinuation(BassCrusherCapability bassCrusherCapability, ContinuationImpl continuation) {
        super(continuation);
        this.capability = bassCrusherCapability;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.capability.applySettings(null, null, this);
    }
}
