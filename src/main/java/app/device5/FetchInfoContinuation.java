/*
 * Resume frame for TouchControls.fetchInfo that stores the delivered result, flags state with the
 * sign bit and re-enters fetchInfo with itself.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TouchControls.fetchInfo. */
public final class FetchInfoContinuation extends ContinuationImpl {
    public final TouchControls controller;
    public int state;
    public Object result;

    public FetchInfoContinuation(TouchControls controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 0x80000000 touches only the top bit; the low bits keep the state.
        state |= 0x80000000;
        return controller.fetchInfo(this);
    }
}
