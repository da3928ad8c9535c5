/*
 * Resume frame for a FlowCollector's emit: on resume it stores the result, sets the sign bit of
 * label, and calls owner.emit again with a null value and this frame.
 */
package app.galvozo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector owner;

    public FlowEmitContinuation(FlowCollector owner, Continuation line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
