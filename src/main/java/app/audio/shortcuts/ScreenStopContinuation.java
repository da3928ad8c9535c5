/*
 * Resume point for BravonixViewModel.fetchBroadcasts. It keeps the resumed value in result, sets
 * the sign bit of label to mark a resumption, and re-enters fetchBroadcasts with itself.
 */
package app.audio.shortcuts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenStopContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BravonixViewModel this$0;

    public ScreenStopContinuation(BravonixViewModel bravonixViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bravonixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBroadcasts(this);
    }
}
