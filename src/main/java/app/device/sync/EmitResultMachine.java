/*
 * Suspended state of StreamMapper.emit. Each resumption stores its result in L$0, sets the
 * resumption bit in label, and calls emit again with this object and a null first argument.
 */
package app.device.sync;

import app.bridge.mapping.StreamMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitResultMachine extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final StreamMapper this$0;

    public EmitResultMachine(StreamMapper streamMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = streamMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
