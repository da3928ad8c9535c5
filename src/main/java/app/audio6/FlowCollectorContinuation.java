/*
 * Continuation that keeps the locals and state label saved across a suspended FlowCollector.emit
 * call, and re-enters emit with itself when resumed.
 */
package app.audio6;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public final FlowCollector owner;
    public int index;
    public Object value;
    public FlowCollector flowState;
    public Object result;
    public int label;

    public FlowCollectorContinuation(FlowCollector adapter, Continuation continuation) {
        super(continuation);
        this.owner = adapter;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Adds the top bit to label while keeping the state number in the low bits; for example, 2
        // becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
