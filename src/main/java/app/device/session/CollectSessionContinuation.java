/*
 * Carries the state of a suspended emit on a FlowCollector between resumes; resuming saves the
 * incoming value in state and re-enters the same collector's emit with this continuation.
 */
package app.device.session;

import kotlinx.coroutines.flow.FlowCollector;

import app.state5.AsyncState;

public final class CollectSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector collector;

    public FlowCollector savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectSessionContinuation(FlowCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Raises only the top bit, keeping the step number below it intact, so 1 turns into
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
