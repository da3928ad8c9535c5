/*
 * Resume point for a suspended StreamMapper.emit call. invokeSuspend stores the delivered result,
 * sets the top bit of label and re-enters emit with a null value and this continuation.
 */
package app.flow4;

import app.bridge.mapping.StreamMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamMapper flow;

    public EmitContinuation(StreamMapper streamMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
