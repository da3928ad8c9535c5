/*
 * Resume point for a suspended FlowCollector.emit: it records the outcome and calls emit on the
 * same collector again with itself as continuation.
 */
package app.galvozo;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GainEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public GainEmitContinuation(FlowCollector deviceFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells the re-entered emit that it is resuming, so it picks up from
        // its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
