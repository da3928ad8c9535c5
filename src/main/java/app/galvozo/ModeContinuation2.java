/*
 * When the awaited step of getMode completes, ContinuationImpl calls invokeSuspend, which records
 * the outcome and runs getMode again on the same plugin with this object.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the saved state while GalvozoHearingModePlugin.getMode is suspended.
 */
public final class ModeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final GalvozoHearingModePlugin this$0;

    public ModeContinuation2(GalvozoHearingModePlugin galvozoHearingModePlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = galvozoHearingModePlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label signals a resumption, so getMode continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMode(this);
    }
}
