/*
 * Keeps a ShortcutAssignment for ShortcutRemover.deleteShortcut across a suspension. On resume it
 * saves the result, sets label's top bit and calls deleteShortcut(null, this).
 */
package app.flow8;

import app.display.ShortcutAssignment;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public ShortcutAssignment source;

    public final ShortcutRemover outer;

    public MapContinuation(ShortcutRemover outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return outer.deleteShortcut(null, this);
    }
}
