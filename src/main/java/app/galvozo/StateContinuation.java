/*
 * Resume point for BassPluginImpl.getState: it stores the outcome and calls getState again with
 * itself as continuation.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BassPluginImpl this$0;

    public StateContinuation(BassPluginImpl bassPluginImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = bassPluginImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, so getState continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getState(this);
    }
}
