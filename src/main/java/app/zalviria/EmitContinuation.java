/*
 * Suspension state for FlowCollectorAdapter.emit. It stores the resume value, sets the label's
 * sign bit, and calls emit again with null and itself so the suspended call can carry on.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.rentenia.session.FlowCollectorAdapter;

public final class EmitContinuation extends ContinuationImpl {

    public final FlowCollectorAdapter sink;
    public int label;
    public Object result;

    public EmitContinuation(FlowCollectorAdapter sink, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.sink = sink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
