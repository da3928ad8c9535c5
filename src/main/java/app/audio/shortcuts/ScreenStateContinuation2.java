/*
 * Resume point for BravonixViewModel.fetchBroadcastAfterDelay. It stores the resumed value in
 * result, flags the resumption in the sign bit of label, and calls fetchBroadcastAfterDelay again
 * with itself.
 */
package app.audio.shortcuts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenStateContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final BravonixViewModel this$0;

    public ScreenStateContinuation2(BravonixViewModel bravonixViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bravonixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBroadcastAfterDelay(this);
    }
}
