/*
 * Holds the resume state for a suspended emit on a FlowCollector; each resume stores the incoming
 * result and re-enters the fixed collector's emit, passing this continuation back.
 */
package app.device.session;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FlowCollector collector;

    public FlowCollector savedCollector;
    public int label;
    public Object result;

    public CollectContinuation(FlowCollector multiTypeHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
