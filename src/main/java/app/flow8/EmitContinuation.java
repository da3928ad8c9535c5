/*
 * Holds the state of ShortcutTriggerCollector.emit while it is suspended: the downstream
 * collector, a pending Pair and an int index. Resuming records the result and calls emit again
 * with a null value and itself.
 */
package app.flow8;

import kotlin.Pair;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public FlowCollector collector;

    public final ShortcutTriggerCollector outer;

    public Pair pending;
    public int index;

    public EmitContinuation(ShortcutTriggerCollector outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
