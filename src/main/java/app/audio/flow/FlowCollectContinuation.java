/*
 * Re-enters the collector's emit after a suspension: invokeSuspend records the resumed result,
 * sets the sign bit of state (for example, 1 becomes -2147483647), and calls flow.emit with a null
 * value and itself.
 */
package app.audio.flow;

import app.scanning.MappingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public Object result;
    public int state;

    public FlowCollectContinuation(MappingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
