/*
 * Continuation used to pick up a MappingCollector's emit again after it suspends, storing the
 * resumed result and the label.
 */
package app.audio.flow;

import app.scanning.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public FlowEmitContinuation(MappingCollector context, Continuation continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit without touching its lower bits, then calls emit again with null
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
