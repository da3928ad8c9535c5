/*
 * Holds resume state for a suspended emit on a FlowCollector; each resume keeps the raw value in
 * state and calls the collector's emit again with this continuation.
 */
package app.device.session;

import kotlinx.coroutines.flow.FlowCollector;

import app.state5.AsyncState;

public final class CollectEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector collector;

    public FlowCollector savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectEventContinuation(FlowCollector d1, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = d1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Only the sign bit is raised; the step number in the low bits survives, for example 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
