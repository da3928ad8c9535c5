/*
 * Carries an int index, a LabeledItem and a downstream FlowCollector across suspensions of
 * ShortcutTriggerCollector.emit. On resume it keeps the result, sets label's top bit and calls
 * emit again with a null value and this frame.
 */
package app.flow8;

import app.command.model.LabeledItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitSharedContinuation extends ContinuationImpl {

    public int index;
    public LabeledItem state;
    public FlowCollector collector;

    public final ShortcutTriggerCollector outer;
    public Object result;
    public int label;

    public EmitSharedContinuation(ShortcutTriggerCollector outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the lower bits, so label 3 becomes 0x80000003.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.emit(null, this);
    }
}
