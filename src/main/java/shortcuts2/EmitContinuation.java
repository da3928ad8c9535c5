/*
 * Holds a suspended FlowCollector.emit call of the adapter between resumptions. items, index and
 * item keep its loop position, state carries the resume label, and result holds the value it
 * resumed with. invokeSuspend re-enters emit with this frame so it continues where it stopped.
 */
package shortcuts2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector adapter;
    public List items;
    public int index;
    public int state;
    public Object result;
    public kotlinx.coroutines.flow.FlowCollector item;

    public EmitContinuation(FlowCollector adapter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function resumes instead of restarting.
        state |= Integer.MIN_VALUE;
        return adapter.emit(null, this);
    }
}
