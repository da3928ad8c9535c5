/*
 * Continuation that on resume stores the result, sets the sign bit of label, and calls the
 * StreamMapper's emit with a null value and itself, returning that call's result.
 */
package app.dashboard;

import app.bridge.mapping.StreamMapper;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StreamMapper collector;

    public FlowCollectContinuation(StreamMapper mapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        collector = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
