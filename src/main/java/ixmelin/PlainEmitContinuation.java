/*
 * Suspension frame for CommandLoggingCollector.emit; resuming stores the value in result, sets the
 * sign bit of label and calls emit again with a null value and this frame.
 */
package ixmelin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlainEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommandLoggingCollector this$0;

    public PlainEmitContinuation(CommandLoggingCollector commandLoggingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = commandLoggingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
