/*
 * Holds StreamMapper.emit's suspended state. When resumed, invokeSuspend stores the value in
 * result, sets label's top bit and calls emit again with this continuation.
 */
package app.flow6;

import app.bridge.mapping.StreamMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreamMapper mapper;

    public EmitContinuation(StreamMapper streamMapper, Continuation continuation) {
        super(continuation);
        this.mapper = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
