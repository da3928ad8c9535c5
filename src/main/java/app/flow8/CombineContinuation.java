/*
 * Keeps a ShortcutActionId and a ShortcutAssignment for ShortcutUpdater.updateShortcut while that
 * call is suspended. Resuming records the result, sets label's top bit and calls
 * updateShortcut(null, null, this).
 */
package app.flow8;

import app.display.ShortcutActionId;
import app.display.ShortcutAssignment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CombineContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public ShortcutActionId first;
    public ShortcutAssignment second;

    public final ShortcutUpdater outer;

    public CombineContinuation(ShortcutUpdater outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // Both value arguments are null, and only this frame is passed on.
        return outer.updateShortcut(null, null, this);
    }
}
