/*
 * Suspended state of StreamMapper.emit. Resuming puts the result in L$0 and re-enters emit with
 * this object. The null first argument is passed because the progress of the call is held here.
 */
package app.device.sync;

import app.bridge.mapping.StreamMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitValueMachine extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final StreamMapper this$0;

    public EmitValueMachine(StreamMapper streamMapper, Continuation continuation) {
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
