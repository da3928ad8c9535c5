package app.device.session;

import flow.FlowCollector;

import app.state5.AsyncState;

/**
 * Continuation state for a suspended emit on a FlowCollector.
 */
public final class CollectSessionContinuation extends suspend.Continuation {
    public final FlowCollector collector;

    public FlowCollector savedCollector;
    public int label;
    public AsyncState result;
    public Object state;

    public CollectSessionContinuation(FlowCollector flowCollector, suspend.Continuation continuation) {
        super(continuation);
        this.collector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // The high bit of label tells emit it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
