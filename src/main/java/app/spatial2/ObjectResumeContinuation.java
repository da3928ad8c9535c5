/*
 * Continuation object for SpatialStateReader.getSpatialState: when resumed, it records the result
 * and calls that method again with itself.
 */
package app.spatial2;

public final class ObjectResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public Object result;

    public ObjectResumeContinuation(SpatialStateReader reader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Adds the sign bit and keeps the lower bits of label intact before the call.
        label |= 0x80000000;
        return owner.getSpatialState(this);
    }

    public final SpatialStateReader owner;
}
