/*
 * Continuation object tied to a FlowCollector: when resumed, it stores the result and calls emit
 * on the held collector, passing null as the value and this object as the continuation.
 */
package app.spatial2;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.FlowCollector L$0;

    public int label;

    public int I$0;

    public Object result;

    public FlowEmitContinuation(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Only the sign bit is added; the lower bits of label, and the public fields, keep
        // whatever values they already hold.
        label |= 0x80000000;
        return flow.emit(null, this);
    }

    public final FlowCollector flow;
}
