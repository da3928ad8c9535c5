/*
 * Suspended state of StreamMapper.emit, with more saved locals than its sibling states: L$1 keeps
 * an object, L$2 a FlowCollector and I$0 an int across suspension. Resuming stores the result in
 * L$0 and re-enters emit with this object.
 */
package app.device.sync;

import kotlinx.coroutines.flow.FlowCollector;

import app.bridge.mapping.StreamMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateMachine extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public FlowCollector L$2;
    public int I$0;
    public final StreamMapper this$0;

    public EmitStateMachine(StreamMapper streamMapper, Continuation continuation) {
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
