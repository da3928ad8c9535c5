/*
 * Keeps the suspended state of StreamMapper.emit, holding the last result and label, and re-enters
 * emit with itself when resumed.
 */
package shortcuts;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.bridge.mapping.StreamMapper;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamMapper owner;

    public FlowCollectorContinuation(StreamMapper streamMapper, Continuation continuation) {
        super(continuation);
        this.owner = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks this as a resume. The value argument is null because on
        // resume emit reads what it needs from this continuation.
        return this.owner.emit(null, this);
    }
}
