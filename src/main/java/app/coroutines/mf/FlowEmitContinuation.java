/*
 * Keeps the resume state for any FlowCollector's emit. On resume it stores the result and calls
 * emit on the same adapter again, with a null value and itself as the continuation.
 */
package app.coroutines.mf;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector adapter;

    public FlowEmitContinuation(FlowCollector adapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call, not a new one.
        this.label |= Integer.MIN_VALUE;
        return this.adapter.emit(null, this);
    }
}
