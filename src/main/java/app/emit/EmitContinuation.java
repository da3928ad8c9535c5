/*
 * Continuation for StreamMapper.emit. invokeSuspend saves the resumed value in result, sets the
 * sign bit of label, and calls emit again with a null value and itself.
 */
package app.emit;

import app.bridge.mapping.StreamMapper;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StreamMapper mapper;
    public int label;
    public Object result;

    public EmitContinuation(StreamMapper streamMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.mapper = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
