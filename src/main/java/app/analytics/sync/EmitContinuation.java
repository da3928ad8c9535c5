/*
 * Resume state for MappingCollector.emit. invokeSuspend stores the delivered result, sets the sign
 * bit of label, then calls emit again with a null value and this same continuation.
 */
package app.analytics.sync;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final MappingCollector owner;

    public EmitContinuation(MappingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so that emit can read the outcome of the step it suspended on when it is
        // re-entered.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
