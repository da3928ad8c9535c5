/*
 * A second resume point for StreamMapper.emit: it records the outcome and calls emit again on the
 * same mapper with itself as continuation.
 */
package app.galvozo;

import app.bridge.mapping.StreamMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReadEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamMapper this$0;

    public ReadEmitContinuation(StreamMapper streamMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, so emit continues from its saved step rather
        // than from the null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
