/*
 * Saves a suspended emit on a FlowCollector across resumes; resuming writes the incoming value to
 * state, then calls the constructor-given collector's emit again with this continuation.
 */
package app.device.session;

import kotlinx.coroutines.flow.FlowCollector;

import app.state5.AsyncState;

public final class CollectStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector collector;

    public FlowCollector savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectStateContinuation(FlowCollector multiTypeHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Only bit 31 changes here; the lower bits keep their step number, so 0 becomes
        // 0x80000000.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
