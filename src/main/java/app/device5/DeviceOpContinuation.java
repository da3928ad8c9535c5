/*
 * Carries the suspended state of TouchControls.dispatchAction and re-enters that method when
 * resumed.
 */
package app.device5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceOpContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final TouchControls owner;

    public DeviceOpContinuation(TouchControls touchControls,
                                Continuation completion) {
        super(completion);
        this.owner = touchControls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // After the resumed value is stored, the sign bit is set and dispatchAction is called with
        // a null first argument and this object as its continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.dispatchAction(null, this);
    }
}
