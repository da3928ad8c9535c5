/*
 * Second continuation for MappingCollector.emit. On resumption it records the incoming result,
 * sets the high bit of label and re-enters emit with a null value and itself.
 */
package app.analytics.sync;

public final class EmitContinuationAlt extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public final MappingCollector owner;

    public EmitContinuationAlt(MappingCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label is flagged in place rather than reset, so its lower bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
