/*
 * Resume point for LowLatencyPlugin.getMode: it records the outcome and calls getMode again with
 * itself as continuation.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ModeReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LowLatencyPlugin this$0;

    public ModeReadContinuation(LowLatencyPlugin lowLatencyPlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = lowLatencyPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label signals a resumption, so getMode continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMode(this);
    }
}
