/*
 * Holds the state of the outer FlowCollector's emit across a suspension: a List chunk, a
 * downstream collector and an int index. Resuming stores the result and calls emit again with this
 * frame and a null value.
 */
package app.flow8;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class ChunkContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public List chunk;
    public FlowCollector collector;

    public int index;

    public final FlowCollector outer;

    public ChunkContinuation(FlowCollector outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The null value and this frame are all that emit receives here.
        return outer.emit(null, this);
    }
}
