/*
 * Carries a ShortcutCategory for ShortcutActionHandler.handleAction while it is suspended. When
 * resumed it stores the result, marks label with Integer.MIN_VALUE and calls handleAction(null,
 * this).
 */
package app.flow8;

import app.shortcut.ShortcutCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public ShortcutCategory message;

    public final ShortcutActionHandler outer;

    public ReceiveContinuation(ShortcutActionHandler outer, ContinuationImpl continuation) {
        super(continuation);

        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        // The argument is null, and this frame is passed as the continuation.
        return outer.handleAction(null, this);
    }
}
