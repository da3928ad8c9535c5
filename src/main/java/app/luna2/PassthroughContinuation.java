/*
 * Resumption frame for a FlowCollector's emit: it stores the resumed result, sets the top bit of
 * flags and re-enters emit with a null value and itself.
 */
package app.luna2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassthroughContinuation extends ContinuationImpl {
    public final FlowCollector emitter;
    public Object result;
    public int flags;

    public PassthroughContinuation(FlowCollector flowCollectorAdapter, Continuation continuation) {
        super(continuation);
        this.emitter = flowCollectorAdapter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; lower bits stay unchanged.
        this.flags |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
