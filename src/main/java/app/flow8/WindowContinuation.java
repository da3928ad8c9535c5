/*
 * Carries two lists, buffer and window, across suspensions of ObserveAssignedShortcuts.observe.
 * Resuming stores the result, ORs Integer.MIN_VALUE into label and calls observe(null, null,
 * this).
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class WindowContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public List buffer;
    public List window;

    public final ObserveAssignedShortcuts outer;

    public WindowContinuation(ObserveAssignedShortcuts outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 2 becomes 0x80000002.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.observe(null, null, this);
    }
}
