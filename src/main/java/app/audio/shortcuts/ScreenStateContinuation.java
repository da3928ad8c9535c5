/*
 * Resume point for BravonixViewModel.connectToStream. It records the resumed value, sets the sign
 * bit of label to mark a resumption, and re-enters connectToStream with three null arguments and
 * itself.
 */
package app.audio.shortcuts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenStateContinuation extends ContinuationImpl {
    public String UnusedVar;
    public String text;
    public int label;
    public Object result;
    public final BravonixViewModel this$0;

    public ScreenStateContinuation(BravonixViewModel bravonixViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bravonixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.connectToStream(null, null, null, this);
    }
}
