/*
 * Suspension frame for emit on the held FlowCollector; resuming stores the value in result, sets
 * the sign bit of label and calls emit again with a null value and this frame.
 */
package ixmelin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class VoiceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public VoiceEmitContinuation(FlowCollector vadFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = vadFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
