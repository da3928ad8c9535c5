/*
 * Suspension frame for emit on the held FlowCollector; resuming stores the value in result, sets
 * the sign bit of label and calls emit again with a null value and this frame.
 */
package ixmelin;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public StreamEmitContinuation(FlowCollector deviceFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
