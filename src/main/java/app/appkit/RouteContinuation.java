/*
 * Holds the suspended state of TaggedHolder.loadEqPresets, keeping the resumed result and the
 * state label between suspensions.
 */
package app.appkit;

import app.dispatch3.TaggedHolder;

public final class RouteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedHolder owner;

    public RouteContinuation(TaggedHolder taggedHolder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadEqPresets continues from the saved label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadEqPresets(this);
    }
}
