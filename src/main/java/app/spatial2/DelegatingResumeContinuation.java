/*
 * Continuation object for SpatialStateObserver.observeSpatialState: when resumed, it records the
 * result and re-enters that method with itself.
 */
package app.spatial2;

public final class DelegatingResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public DelegatingResumeContinuation(SpatialStateObserver observer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = observer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the sign bit without clearing the lower bits, so the step number stored in label is
        // kept.
        label |= 0x80000000;
        return owner.observeSpatialState(this);
    }

    public final SpatialStateObserver owner;
}
